package unnamed

import android.view.View
import android.widget.TextView

/** An input field's clear button: shown while the field has focus and text, hidden otherwise. */
class ClearButtonFocusListener(private val clearButton: View) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        val hasText = !(v as? TextView)?.text.isNullOrEmpty()
        clearButton.visibility = if (hasFocus && hasText) View.VISIBLE else View.GONE
    }
}
