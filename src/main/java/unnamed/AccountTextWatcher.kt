package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.briberex.mimolite.login.ui.LoginActivityByPwd

/**
 * The account field of the password login: its clear icon shows only while the field holds text.
 */
class AccountTextWatcher(private val activity: LoginActivityByPwd) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        activity.binding.ivClearAccount.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
