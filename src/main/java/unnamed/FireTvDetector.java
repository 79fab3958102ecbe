/*
 * Decides once, at class load, whether Build.MANUFACTURER and Build.MODEL match one of two fixed
 * pairs, storing the result in IS_FIRE_TV.
 */
package unnamed;

import android.os.Build;

public final class FireTvDetector implements DeviceDetector {
    public static final boolean IS_FIRE_TV;

    static {
        boolean isFireTv;
        if ("Amazon".equals(Build.MANUFACTURER) && (("AFTM".equals(Build.MODEL) || "AFTB".equals(Build.MODEL)))) {
            isFireTv = true;
        } else {
            isFireTv = false;
        }
        IS_FIRE_TV = isFireTv;
    }
}
