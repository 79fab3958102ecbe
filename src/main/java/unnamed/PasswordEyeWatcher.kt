/*
 * After every edit, shows the eye icon next to the password field while the field has text and
 * hides it once the field is empty.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity

class PasswordEyeWatcher(val activity: RegisterWithEmailActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // A null Editable turns into the string "null", which is not empty, so the icon is shown.
        if (s.toString().isNotEmpty()) {
            // Requires the activity's binding to be set; !! throws NullPointerException otherwise.
            activity.binding!!.ivInputEyeOff.visibility = View.VISIBLE
        } else {
            activity.binding!!.ivInputEyeOff.visibility = View.GONE
        }
    }
}
