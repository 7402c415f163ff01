// Stand-in for androidx.core's NotificationManagerCompat (androidx is not served): passes on to the
// platform's NotificationManager.
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public final class NotificationManagerCompat {
    private final NotificationManager manager;

    public NotificationManagerCompat(Context context) {
        this.manager = context.getSystemService(NotificationManager.class);
    }

    public void notify(String tag, int id, Notification notification) {
        manager.notify(tag, id, notification);
    }

    /**
     * The id comes before the tag here, the reverse of androidx's cancel(tag, id).
     */
    public void cancel(int id, String tag) {
        manager.cancel(tag, id);
    }
}
