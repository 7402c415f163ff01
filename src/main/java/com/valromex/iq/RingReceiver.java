/*
 * Handles broadcasts that carry a "kind" and a call "ref"; anything missing either is ignored.
 * "ring" shows the incoming-call notification, then keeps the broadcast alive with goAsync while a
 * background thread posts an acknowledgement to "/ring-ack". "ring_end" cancels that call's
 * notification, and other kinds do nothing.
 */
package com.valromex.iq;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;

import java.util.Objects;

import org.json.JSONObject;

import unnamed.CallNotifications;
import unnamed.JsonPostRunnable;

public final class RingReceiver extends BroadcastReceiver {
    @Override public final void onReceive(Context context, Intent intent) {
        try {
            BaseBundle bundle = intent.getExtras();
            if (bundle == null) return;
            String kind = bundle.getString("kind");
            if (kind == null) return;
            String ref = bundle.getString("ref");
            if (ref == null) return;
            if (kind.equals("ring")) {
                String name = bundle.getString("name");
                // Video is assumed unless the extra is exactly "0", including when it is absent.
                // English is used only when "lang" equals "en".
                CallNotifications.showIncomingCallNotification(context, ref, name == null ? "" : name, !Objects.equals(bundle.getString("video"), "0"), Objects.equals(bundle.getString("lang"), "en"));
                BroadcastReceiver.PendingResult pendingResult = goAsync();
                // Reports "native-fg" while MainActivity is resumed and "native" otherwise.
                String stage = CallNotifications.launchDirectly ? "native-fg" : "native";
                // The pending result is handed to the post runnable so the broadcast can be
                // finished after the network call.
                Runnable finisher = pendingResult::finish;
                JSONObject body = new JSONObject().put("ref", ref).put("stage", stage)
                        .put("dev", Build.MANUFACTURER + " " + Build.MODEL + " sdk" + Build.VERSION.SDK_INT);
                Context applicationContext = context.getApplicationContext();
                // Acknowledge the ring from a background thread.
                new Thread(new JsonPostRunnable("/ring-ack", false, applicationContext, finisher, body)).start();
                return;
            }
            if (kind.equals("ring_end")) {
                CallNotifications.cancelCallNotification(context, ref);
            }
        } catch (Throwable thrown) {
            // JSONObject.put throws a checked exception, and this passes it on unchecked because
            // onReceive cannot declare it.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
