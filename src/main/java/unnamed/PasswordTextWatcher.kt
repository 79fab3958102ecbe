/*
 * Shows or hides the activity's ivSetPassword view as the password field gains or loses text. Only
 * afterTextChanged does any work.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

class PasswordTextWatcher(private val activity: ResetPasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Reads edtSetPassword directly instead of using s, so binding must be non-null by the
        // time the text changes.
        if(activity.binding!!.edtSetPassword.text.isNotEmpty()) {
            activity.binding!!.ivSetPassword.visibility = View.VISIBLE
        } else {
            activity.binding!!.ivSetPassword.visibility = View.GONE
        }
    }
}
