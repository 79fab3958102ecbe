package unnamed

import android.view.View
import com.briberex.mimolite.login.ui.LoginActivityByPwd
import com.briberex.mimolite.login.viewmodel.LoginViewModel

/**
 * The login button of the password login: sends the account and password to the login check.
 * [isEmail] was decided from the account the screen was opened with: an e-mail account logs in as
 * user type "10", any other as "70".
 */
class LoginClickListener(
    private val isEmail: Boolean,
    private val activity: LoginActivityByPwd,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val account = activity.binding.edtInputAccount.text.toString().trim()
        val password = activity.binding.edtConfirmPwd.text.toString()
        KeyboardUtil.hideKeyboardForActivity(activity)
        LoginViewModel.doLoginCheckAccount(activity.viewModel, false, account, password, if (isEmail) "10" else "70")
    }
}
