package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

/** Hides the old password's clear icon again once the field is emptied ([OldPasswordWatcher] shows it). */
class OldPasswordInputWatcher(private val activity: ResetPasswordActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (activity.binding.edtOldPwd.text.isEmpty()) {
            activity.binding.ivOldPassword.visibility = View.GONE
        }
    }
}
