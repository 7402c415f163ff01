// Stand-in for androidx's bitmap-config helper (androidx is not served).
package unnamed;

import android.graphics.Bitmap;

public final class BitmapConfigUtil {
    public static Bitmap.Config getHardwareConfig() {
        return Bitmap.Config.HARDWARE;
    }
}
