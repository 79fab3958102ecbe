/*
 * Shows a PopupWindow produced by a Builder and can dim what lies behind it. show creates the
 * window once, gives it a background and outside-touch dismissal, and registers a dismiss
 * listener. It then lets the builder attach the window, finds the popup's root window view and
 * adds FLAG_DIM_BEHIND with dimAmount. The static dismiss closes the window and clears the
 * reference, so the next show builds a new window.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import androidx.lifecycle.LifecycleOwner
import com.briberex.mimolite.message.ui.home.PopupWindowDismissObserver

/**
 * 可以响应点击外部时关闭的PopupWindow
 */
class OutsideClickPopupController(
    private val context: Context,
    private val builder: Builder
) {
    private var popupWindow: PopupWindow? = null
    private val dimAmount: Float = 0.5f
    private var dimBackgroundEnabled = true
    private val outsideTouchable = true

    fun show() {
        // show is skipped for a finishing activity; a context that is not an Activity is not
        // checked.
        if (context is Activity && context.isFinishing) return

        //在适当的时机创建PopupWindow
        if (popupWindow == null) {
            popupWindow = builder.createPopupWindow().also { popupWindow ->
                if (this.outsideTouchable) { //点击外部可关闭：添加背景和设置属性
                    // The background drawable is set together with isOutsideTouchable so that
                    // touches outside the window reach it and dismiss it.
                    popupWindow!!.setBackgroundDrawable(BitmapDrawable())
                    popupWindow.isOutsideTouchable = true
                } else { //点击外部不可关闭
                    popupWindow!!.setBackgroundDrawable(BitmapDrawable())
                    popupWindow.isOutsideTouchable = false
                    val activity = findActivity(popupWindow.contentView)
                    if (activity is LifecycleOwner) {
                        val observer = PopupWindowDismissObserver(popupWindow)
                        activity.lifecycle.addObserver(observer)
                    }
                }
            }

            // The listener is registered only when the window is first created, so repeated show
            // calls do not add it again.
            popupWindow!!.setOnDismissListener(PopupDismissListener(this))
        }
        if (this.dimBackgroundEnabled) {
            val isActivity = context is Activity
        }
        builder.attachPopup(this.popupWindow)
        if (this.dimBackgroundEnabled) {
            // 设置popupWindow背景透明度
            var contentView: View = popupWindow!!.contentView
            var decorView: View? = null
            // Walks up the parents from the content view to the topmost View. If that view's
            // layout params are WindowManager.LayoutParams, it is taken as the popup's window
            // root.
            while (true) {
                val parent = contentView.parent
                if (parent == null) {
                    break
                }
                if (parent !is View) {
                    if (contentView.layoutParams is WindowManager.LayoutParams) {
                        decorView = contentView
                    }
                    break
                }
                contentView = parent
            }
            // When no such root is found, the popup is shown without dimming.
            if (decorView != null) {
                val windowManager = decorView.layoutParams as WindowManager.LayoutParams
                // FLAG_DIM_BEHIND is ORed into the existing flags, so they are kept.
                windowManager.flags = windowManager.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                windowManager.dimAmount = this.dimAmount
                (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .updateViewLayout(decorView, windowManager)
            }
        }
    }

    companion object {
        @JvmStatic
        fun dismiss(controller: OutsideClickPopupController) {
            // Exceptions thrown by dismiss are printed, not rethrown to the caller.
            try {
                if (controller.popupWindow != null) {
                    controller.popupWindow?.dismiss()
                    controller.popupWindow = null
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * attachPopup is called on every show, with the window created on the first call.
     */
    interface Builder {
        fun createPopupWindow(): PopupWindow?

        fun attachPopup(popupWindow: PopupWindow?)
    }
}
