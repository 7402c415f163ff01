// Stand-in for androidx.core's NotificationCompat.CallStyle (androidx is not served); it becomes the
// platform's Notification.CallStyle.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;

public final class CallStyle {
    public final Person person;
    public final PendingIntent declineIntent;
    public final PendingIntent answerIntent;
    public boolean isVideo;

    private CallStyle(Person person, PendingIntent declineIntent, PendingIntent answerIntent) {
        this.person = person;
        this.declineIntent = declineIntent;
        this.answerIntent = answerIntent;
    }

    /**
     * Nothing is checked here, while androidx's forIncomingCall throws on a null person or a null
     * decline intent.
     */
    public static CallStyle forIncomingCall(Person person, PendingIntent declineIntent, PendingIntent answerIntent) {
        return new CallStyle(person, declineIntent, answerIntent);
    }

    public Notification.CallStyle toPlatform() {
        return Notification.CallStyle.forIncomingCall(person.toPlatform(), declineIntent, answerIntent).setIsVideo(isVideo);
    }
}
