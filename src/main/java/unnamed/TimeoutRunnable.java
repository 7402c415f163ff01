package unnamed;

import com.valromex.iq.IncomingCallActivity;

/**
 * Closes the call screen: index 0 when its 45 s run out, 1 when the call ended elsewhere.
 */
public final class TimeoutRunnable implements Runnable {
    public final IncomingCallActivity activity;
    public final int index;

    public TimeoutRunnable(IncomingCallActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override public final void run() {
        activity.finish();
    }
}
