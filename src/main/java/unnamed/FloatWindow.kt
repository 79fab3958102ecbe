package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.briberex.mimolite.common.dragfloat.data.ShowPattern
import com.briberex.mimolite.common.dragfloat.data.SidePattern

/**
 * One float window: its content sits in [container], laid over the current activity
 * ([ShowPattern.CURRENT_ACTIVITY]) or over every app through the window manager (other patterns).
 */
class FloatWindow(private val context: Context, val config: FloatConfig) {

    var container: ViewGroup? = null
        private set

    private var inWindowManager = false

    /** Called with true once the float is on screen. */
    interface Callback {
        fun onResult(win: Boolean)

        /** Reports whether [view] made it on screen. */
        fun register(view: View?) {
            onResult(view != null)
        }
    }

    /** Creates the content and puts it on screen; null when there is nothing to show or no place to show it. */
    fun view(): View? {
        container?.let { return it.getChildAt(0) }
        val content = config.view
            ?: config.layoutRes.takeIf { it != 0 }?.let { LayoutInflater.from(context).inflate(it, null) }
            ?: return null
        val frame = FrameLayout(context)
        (content.parent as? ViewGroup)?.removeView(content)
        frame.addView(content)
        val gravity = when (config.sidePattern) {
            SidePattern.TOP -> Gravity.TOP or Gravity.CENTER_HORIZONTAL
            else -> Gravity.TOP or Gravity.START
        }
        if (config.showPattern == ShowPattern.CURRENT_ACTIVITY) {
            val root = currentActivity()?.findViewById<ViewGroup>(android.R.id.content) ?: return null
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity)
            lp.leftMargin = config.offset.first
            lp.topMargin = config.offset.second
            root.addView(frame, lp)
        } else {
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
            var flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
            if (config.outsideTouchable) flags = flags or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            val lp = WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, flags, PixelFormat.TRANSLUCENT
            )
            lp.gravity = gravity
            lp.x = config.offset.first
            lp.y = config.offset.second
            wm.addView(frame, lp)
            inWindowManager = true
        }
        container = frame
        config.shown = true
        config.listener?.onCreated(content)
        return content
    }

    /** Takes the float off screen. */
    fun dismiss() {
        val frame = container ?: return
        container = null
        config.shown = false
        if (inWindowManager) {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).removeView(frame)
        } else {
            (frame.parent as? ViewGroup)?.removeView(frame)
        }
        config.listener?.onDismiss()
    }

    companion object {
        /** The activity in front, where activity-scoped floats go. */
        fun currentActivity(): Activity? =
            AppLifecycle.get().foregroundTracker().resumedActivity.value?.get()?.takeUnless { it.isFinishing }
    }
}
