package unnamed

import android.view.View
import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.common.dragfloat.data.SidePattern

/** How one float window looks and behaves; [view] is a ready content view, else [layoutRes] is inflated. */
class FloatConfig(var view: View?) {
    var tag: String? = null
    var showPattern: ShowPattern = ShowPattern.CURRENT_ACTIVITY
    var offset: Pair<Int, Int> = Pair(0, 0)
    var sidePattern: SidePattern = SidePattern.DEFAULT
    var draggable = false
    var outsideTouchable = true
    var dismissible = true
    var layoutRes = 0
    var listener: FloatListener? = null
    var fragment: Any? = null
    var sticky = true
    var shown = false

    /** Told when the float's content view was created and when the float goes away. */
    interface FloatListener {
        fun onCreated(view: View)

        fun onDismiss() {}
    }
}
