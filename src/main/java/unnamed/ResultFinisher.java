package unnamed;

import android.content.BroadcastReceiver;

/**
 * Finishes a broadcast's pending result once the work it waited for is done.
 */
public final class ResultFinisher implements Runnable {
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int index;

    public ResultFinisher(BroadcastReceiver.PendingResult pendingResult, int index) {
        this.pendingResult = pendingResult;
        this.index = index;
    }

    @Override public final void run() {
        pendingResult.finish();
    }
}
