/*
 * Enables the verify screen's confirm button only while the password field holds text.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.wellarix.mimolite.mine.settings.view.PasswordVerifyActivity

class PasswordVerifyTextWatcher(private val activity: PasswordVerifyActivity) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val password = s.toString()
        // One character is enough to enable the button, and clearing the field disables it again.
        activity.binding.btnConfirm.isEnabled = password.length > 0
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
