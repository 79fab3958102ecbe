package unnamed

import android.graphics.Color
import android.view.View
import android.view.Window

/**
 * Status bar over a light page ([lightPage] true: transparent bar, dark icons) or over a dark one (light
 * icons).
 */
fun Window.applyStatusBarStyle(lightPage: Boolean) {
    SystemUiUtils.applyStatusBarStyle(this, SystemUiUtils.Style(Color.TRANSPARENT, lightIcons = !lightPage))
}

/** A click that first shrinks the view a little and springs it back, then runs [onClick]. */
fun View.setBounceClickListener(onClick: (View) -> Unit) {
    setOnClickListener { v ->
        v.animate().cancel()
        v.animate().scaleX(0.9f).scaleY(0.9f).setDuration(80).withEndAction {
            v.animate().scaleX(1f).scaleY(1f).setDuration(80).start()
        }.start()
        onClick(v)
    }
}
