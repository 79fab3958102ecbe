package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** Lays the activity's content out under the status and navigation bars (edge to edge). */
fun Activity.setFullScreen() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
}

/** Makes the system bars transparent; [lightBars] asks for dark bar icons on a light background. */
fun Window.setTransparent(lightBars: Boolean) {
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    WindowInsetsControllerCompat(this, decorView).apply {
        isAppearanceLightStatusBars = lightBars
        isAppearanceLightNavigationBars = lightBars
    }
}
