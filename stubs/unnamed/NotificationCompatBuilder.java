// Stand-in for androidx.core's NotificationCompat.Builder (androidx is not served): keeps the fields
// that CallNotifications sets and builds a real android.app.Notification through the platform's
// Notification.Builder.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Takes its settings as public fields instead of chained setters, and build passes them to the
 * platform Notification.Builder, then ORs the flags kept on its own notification into the result.
 * A set FLAG_HIGH_PRIORITY becomes the full-screen intent's high-priority argument.
 */
public final class NotificationCompatBuilder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    public final Context context;
    public final String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public String category;
    public int priority;
    public int visibility;
    public long timeout;
    public int color;
    public PendingIntent contentIntent;
    public PendingIntent fullScreenIntent;
    public CallStyle style;

    public NotificationCompatBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        if (text == null || text.length() <= MAX_CHARSEQUENCE_LENGTH) return text;
        return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
    }

    public void setFlag(int mask, boolean value) {
        if (value) notification.flags |= mask;
        else notification.flags &= ~mask;
    }

    public void setStyle(CallStyle style) {
        this.style = style;
    }

    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setCategory(category)
                .setPriority(priority)
                .setVisibility(visibility)
                .setTimeoutAfter(timeout)
                .setColor(color)
                .setContentIntent(contentIntent)
                .setFullScreenIntent(fullScreenIntent, (notification.flags & Notification.FLAG_HIGH_PRIORITY) != 0)
                .setSound(notification.sound, notification.audioAttributes)
                .setVibrate(notification.vibrate);
        if (style != null) builder.setStyle(style.toPlatform());
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
