/*
 * Hides and shows the soft keyboard through InputMethodManager, tests whether a touch falls
 * outside an EditText, and attaches a pre-draw listener to a ConstraintLayout for keyboard
 * visibility.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout

object KeyboardUtil {

    @JvmStatic
    fun hideKeyboard(view: View) {
        // Returns silently when the system service is not an InputMethodManager.
        val imm =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                ?: return
        try {
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: Exception) {
            val text = Log.getStackTraceString(e)
            Logger2.error("KeyboardUtil", text)
            // Fallback after the token-based hide throws: toggles the input method with hide flags
            // instead of a window token.
            imm.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    @JvmStatic
    fun hideKeyboardForActivity(activity: Activity?) {
        if (activity == null) return
        // Does nothing when the window or its focused view is null.
        activity.window?.currentFocus?.let {
            hideKeyboard(it)
        }
    }

    @JvmStatic
    fun isTouchOutside(view: View?, event: MotionEvent): Boolean {
        if (view is EditText) {
            val xy = IntArray(2)
            val editText = view as EditText
            editText.getLocationOnScreen(xy)
            val left = xy[0]
            val top = xy[1]
            val bottom = top + editText.height
            val right = left + editText.width
            // Bounds are exclusive, so a touch exactly on an edge counts as outside; any view that
            // is not an EditText returns false.
            return !(event.rawX > left && event.rawX < right && event.rawY > top && event.rawY < bottom)
        }
        return false
    }

    @JvmStatic
    fun showKeyboard(text: EditText) {
        text.also {
            // Focus is requested first so the field is focused when showSoftInput is called.
            it.requestFocus()
            it.context.getSystemService(Context.INPUT_METHOD_SERVICE).let { imm ->
                (imm as InputMethodManager).showSoftInput(
                    it,
                    InputMethodManager.SHOW_IMPLICIT
                )
            }
        }
    }

    /** Moves [root] up by the keyboard's height less [offsetDp] dp while the keyboard shows. */
    @JvmStatic
    fun handleKeyboardVisibility(root: ConstraintLayout, offsetDp: Int) {
        // Converts offsetDp with the dp extension and passes the result as runOnPreDraw's
        // maxWaitCount.
        root.runOnPreDraw(offsetDp.dp)
    }

    @JvmStatic
    fun ConstraintLayout.runOnPreDraw(maxWaitCount: Int) {
        val vto: ViewTreeObserver = viewTreeObserver
        vto.addOnPreDrawListener(PreDrawListener(this, maxWaitCount))
    }

}
