/*
 * Shows or hides the confirmation field's eye icon after each edit, depending on whether the field
 * still has text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

/** Shows the confirmation field's eye icon only while that field has text. */
class EnsurePasswordTextWatcher(private val activity: ResetPasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Checks the field through the binding rather than s. An emptied field sets the icon to
        // GONE, which also frees its space.
        activity.binding.ivEnsurePassword.visibility =
            if (activity.binding.edtEnsurePassword.text.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
