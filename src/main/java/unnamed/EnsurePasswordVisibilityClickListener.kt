package unnamed

import android.view.View
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity

/** The confirmation field's eye icon: same shared flag as the new password's ([SetPasswordVisibilityClickListener]). */
class EnsurePasswordVisibilityClickListener(private val activity: ResetPasswordActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.passwordVisible = !activity.passwordVisible
        SetPasswordVisibilityClickListener.showPassword(
            activity.binding.edtEnsurePassword, activity.binding.ivEnsurePassword, activity.passwordVisible
        )
    }
}
