/*
 * One-shot broadcast receiver: on its first broadcast it releases every call in CallRegistry, then
 * unregisters itself through the context it was built with.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ShutdownReceiver extends BroadcastReceiver {
    public static final AtomicReference<ShutdownReceiver> instanceRef = new AtomicReference<>();
    public final Context appContext;

    public ShutdownReceiver(Context context) {
        this.appContext = context;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Loops over a copy of the registry's values while holding CallRegistry.lock, so the live
        // map is not iterated while release runs.
        synchronized (CallRegistry.lock) {
            for (CallRegistry callRegistry : new ArrayList<>(CallRegistry.calls.values())) {
                callRegistry.release();
            }
        }
        // Must be the same context the receiver was registered on; unregistering from a context
        // where it is not registered throws IllegalArgumentException.
        this.appContext.unregisterReceiver(this);
    }
}
