package unnamed

import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat

/** Colours of the system bars. */
object WindowInsetsUtils {
    /**
     * Colours the status bar; [light] asks for dark icons on a light bar.
     */
    @JvmStatic
    fun setStatusBarStyle(light: Boolean, color: Int = Color.TRANSPARENT, window: Window) {
        window.statusBarColor = color
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }
}
