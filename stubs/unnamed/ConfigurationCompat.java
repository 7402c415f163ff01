// Stand-in for androidx.core's configuration helpers (androidx is not served).
package unnamed;

import android.content.res.Configuration;

public final class ConfigurationCompat {
    public static int getScreenLayout(Configuration configuration) {
        return configuration.screenLayout;
    }

    public static void setScreenLayout(Configuration configuration, int screenLayout) {
        configuration.screenLayout = screenLayout;
    }
}
