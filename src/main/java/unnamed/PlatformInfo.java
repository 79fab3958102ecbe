package unnamed;

import android.os.Build;

/**
 * The platform the code runs on: its API level.
 */
public final class PlatformInfo {
    public static final int level = Build.VERSION.SDK_INT;

    private PlatformInfo() {
    }
}
