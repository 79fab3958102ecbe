package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.briberex.mimolite.login.ui.RegisterWithEmailActivity
import kotlin.jvm.internal.Ref
import social.cyberflow.zapry.R

/**
 * The eye of the confirmation field on the e-mail register screen: each click flips [shown] and
 * shows or masks the confirmation with its icon. [kind] is the branch the screen names (1: the
 * register screen), as for [MultiClickListener], whose kind 1 does the same for the first field.
 */
class ConfirmEyeClickListener(
    val kind: Int,
    private val shown: Ref.BooleanRef,
    private val activity: RegisterWithEmailActivity,
) : View.OnClickListener {
    override fun onClick(view: View) {
        shown.element = !shown.element
        activity.binding.edtConfirmPwd.transformationMethod = if (shown.element) {
            HideReturnsTransformationMethod.getInstance()
        } else {
            PasswordTransformationMethod.getInstance()
        }
        activity.binding.ivConfirmEyeOff.setImageResource(if (shown.element) R.drawable.svg_eye_open else R.drawable.svg_eye_off)
    }
}
