package unnamed

import android.content.Context
import android.widget.PopupWindow

/** Shows a popup window that [builder] creates and places. */
class PopupHelper(val context: Context, private val builder: Builder2) {
    var canceledOnTouchOutside = true
    var window: PopupWindow? = null
        private set

    /** Creates the popup window and shows it where it belongs. */
    interface Builder2 {
        fun createWindow(): PopupWindow
        fun onShow(window: PopupWindow?)
    }

    fun show() {
        val w = builder.createWindow()
        w.isOutsideTouchable = canceledOnTouchOutside
        window = w
        builder.onShow(w)
    }

    fun dismiss() {
        window?.dismiss()
        window = null
    }
}
