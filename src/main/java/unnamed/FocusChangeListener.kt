package unnamed

import android.view.View

/** Reports a view's focus changes as a plain boolean. */
class FocusChangeListener(private val onFocusChange: (Boolean) -> Unit) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) = onFocusChange(hasFocus)
}
