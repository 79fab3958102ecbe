/*
 * Turns on light navigation bars by passing the same flag as both value and mask, so only that
 * appearance bit changes and other bar appearance settings stay as they were.
 */
package unnamed;

import android.view.WindowInsetsController;

public final
class SystemBarsHelper {
    public
    static
    void setLightNavigationBars(WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }
}
