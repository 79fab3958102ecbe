package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

/** Shows a password field's "show password" eye icon while the field has text, hides it when empty. */
class EyeIconTextWatcher(private val eyeIcon: ImageView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        eyeIcon.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
