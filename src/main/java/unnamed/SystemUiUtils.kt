package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

/** Status and navigation bar set-up of the screens. */
object SystemUiUtils {
    /** How a screen's status bar looks. */
    data class Style(
        val backgroundColor: Int = Color.TRANSPARENT,
        val lightIcons: Boolean = false,
        val hideStatusBar: Boolean = false,
    )

    /** Shows the status and navigation bars, with the content laid out inside them. */
    @JvmStatic
    fun showSystemUI(activity: Activity) {
        val window = activity.window
        WindowCompat.setDecorFitsSystemWindows(window, true)
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    /** Lets the content draw behind the system bars. */
    @JvmStatic
    fun enableEdgeToEdge(activity: Activity) {
        WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    }

    @JvmStatic
    fun applyStatusBarStyle(window: Window, style: Style) {
        window.statusBarColor = style.backgroundColor
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        controller.isAppearanceLightStatusBars = !style.lightIcons
        if (style.hideStatusBar) controller.hide(WindowInsetsCompat.Type.statusBars())
        else controller.show(WindowInsetsCompat.Type.statusBars())
    }
}
