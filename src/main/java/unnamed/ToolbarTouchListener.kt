package unnamed

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment

/**
 * The tribe home page's toolbar lies over the scrolling list; it keeps the touches it gets, so a tap
 * on its empty space does not reach the club card underneath.
 */
class ToolbarTouchListener(private val fragment: Fragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean = fragment.isAdded
}
