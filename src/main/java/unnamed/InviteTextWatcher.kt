/*
 * Whenever the invite code field's text changes, resets the field on the email registration screen
 * to its normal text colour and background.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import social.cyberflow.zapry.R

class InviteTextWatcher(private val activity: RegisterWithEmailActivity) : TextWatcher {
    /**
     * Left empty; only onTextChanged reacts to edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The binding is forced with !!, so this must only run while the activity's binding is
        // set.
        activity.binding!!.edtInvite.setTextColor(ResourceUtils.getColor(R.color.black_12th))
        activity.binding!!.edtInvite.setBackgroundResource(R.drawable.btn_next_step_normal_state)
    }

    override fun afterTextChanged(s: Editable?) {

    }
}
