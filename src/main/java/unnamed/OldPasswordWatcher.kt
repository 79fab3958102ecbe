/*
 * Shows the ivOldPassword view once the old-password field holds text, checking after each edit.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

class OldPasswordWatcher(val activity: ResetPasswordActivity) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        with(activity.binding!!) {
            // This only ever sets VISIBLE, so clearing the field leaves ivOldPassword's visibility
            // as it was.
            if (edtOldPwd.text.isNotEmpty()) {
                ivOldPassword.visibility = View.VISIBLE
            }
        }
    }

    override fun beforeTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }
}
