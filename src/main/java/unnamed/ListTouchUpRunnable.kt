package unnamed

import android.view.View

/**
 * Runs after a finger lifted on a list ([kind] 1: a touch a row took): rows opened by sliding, other
 * than one being touched, close.
 */
class ListTouchUpRunnable(private val list: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) ViewSlideManager.closeOtherSlides(null)
    }
}
