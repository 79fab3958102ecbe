package unnamed

import android.content.Intent
import android.view.View
import com.briberex.mimolite.login.ui.ForgetPasswordActivity
import com.briberex.mimolite.login.ui.LoginActivityByPwd

/**
 * The clicks of the password login screen. They were branches of click dispatchers shared with
 * screens of other parts (tribe, quotations, red envelope, settings); this one holds only the login
 * screen's branches, so the login screen does not depend on those screens.
 */
class PwdLoginClickListener(
    private val activity: LoginActivityByPwd,
    private val kind: Int,
) : View.OnClickListener {

    companion object {
        const val CLOSE = 0
        const val FORGET_PASSWORD = 1
        const val CLEAR_ACCOUNT = 2
        const val CLEAR_PASSWORD = 3
        const val TOGGLE_PASSWORD = 4
    }

    override fun onClick(view: View) {
        val binding = activity.binding
        when (kind) {
            CLOSE -> activity.finish()
            FORGET_PASSWORD -> {
                val context = view.context
                // The untrimmed account text is handed to the forgot-password screen.
                val account = binding.edtInputAccount.text.toString()
                ContextUtils.launchActivity(context, Intent(context, ForgetPasswordActivity::class.java).also { it.putExtra("EXTRA_ACCOUNT", account) })
            }
            CLEAR_ACCOUNT -> binding.edtInputAccount.text.clear()
            CLEAR_PASSWORD -> binding.edtConfirmPwd.text.clear()
            // toggleState[0] holds whether the password is shown; each click flips it.
            TOGGLE_PASSWORD -> togglePassword(activity.toggleState, binding.edtConfirmPwd, binding.ivEyeOff)
        }
    }
}
