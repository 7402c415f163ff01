package unnamed;

import com.valromex.iq.IncomingCallActivity;

/**
 * The call screen's buttons: index 0 declines the call, 1 answers it.
 */
public final class CallActionListener implements ActionCallback {
    public final IncomingCallActivity activity;
    public final int index;

    public CallActionListener(IncomingCallActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override public final void invoke() {
        String ref = activity.callRef;
        if (index == 0) {
            CallNotifications.declineCall(activity, ref);
        } else {
            activity.startActivity(CallNotifications.createAcceptIntent(activity, ref));
            CallNotifications.cancelCallNotification(activity, ref);
        }
        activity.finish();
    }
}
