/*
 * Sets the system bars to appear only transiently when the user swipes, instead of staying shown.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarsHelper2 {
  public static void setBehavior(WindowInsetsController windowInsetsController) {
    windowInsetsController.setSystemBarsBehavior(
        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
  }
}
