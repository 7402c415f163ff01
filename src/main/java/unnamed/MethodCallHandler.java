package unnamed;

import android.content.Intent;

import com.valromex.iq.MainActivity;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * MainActivity's handler for the "health/power" channel, called from the Dart side.
 */
public final class MethodCallHandler implements MethodChannel.MethodCallHandler {
    public final MainActivity activity;

    public MethodCallHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override public final void onMethodCall(MethodCall call, MethodChannel.Result result) {
        switch (call.method) {
            case "openAppSettings":
                result.success(activity.openAppSettings());
                return;
            case "openAutoStart":
                Intent intent = activity.findAutoStartIntent();
                result.success(intent != null && activity.tryStartActivity(intent));
                return;
            case "takeRingAccept":
                String ref = activity.pendingRingAccept;
                activity.pendingRingAccept = null;
                result.success(ref);
                return;
            default:
                result.notImplemented();
        }
    }
}
