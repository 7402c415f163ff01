package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;

/**
 * The calls that are ringing, one entry per ref, so that a shutdown can release them all.
 */
public final class CallRegistry {
    public static final Object lock = new Object();
    public static final HashMap<String, CallRegistry> calls = new HashMap<>();
    public final Context appContext;
    public final String ref;

    public CallRegistry(Context appContext, String ref) {
        this.appContext = appContext;
        this.ref = ref;
    }

    public static void register(Context context, String ref) {
        Context appContext = context.getApplicationContext();
        synchronized (lock) {
            calls.put(ref, new CallRegistry(appContext, ref));
        }
        ShutdownReceiver receiver = new ShutdownReceiver(appContext);
        if (ShutdownReceiver.instanceRef.compareAndSet(null, receiver)) {
            CallNotifications.registerReceiver(appContext, receiver, new IntentFilter(Intent.ACTION_SHUTDOWN));
        }
    }

    public static void remove(String ref) {
        synchronized (lock) {
            calls.remove(ref);
        }
    }

    public final void release() {
        CallNotifications.cancelCallNotification(appContext, ref);
    }
}
