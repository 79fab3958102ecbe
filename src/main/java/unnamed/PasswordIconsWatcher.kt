package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

/**
 * A password field's clear and show-password icons: both show only while the field holds text.
 */
class PasswordIconsWatcher(
    private val clearIcon: View,
    private val eyeOffIcon: View,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        clearIcon.visibility = visibility
        eyeOffIcon.visibility = visibility
    }
}
