package unnamed

import android.widget.PopupWindow

/**
 * The dismiss listener of an [OutsideClickPopupController]'s window: once the window is gone (an
 * outside touch or an entry), the controller lets it go, so a later show builds a new one.
 */
class PopupDismissListener(private val controller: OutsideClickPopupController) : PopupWindow.OnDismissListener {
    override fun onDismiss() = OutsideClickPopupController.dismiss(controller)
}
