package unnamed

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.wellarix.mimolite.mine.settings.view.ResetPasswordActivity
import social.cyberflow.zapry.R

/**
 * The new password's eye icon: flips the screen's shared [ResetPasswordActivity.passwordVisible] and shows or
 * masks the field with it. [kind] is the merged click code the screen passes.
 */
class SetPasswordVisibilityClickListener(private val activity: ResetPasswordActivity, private val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        activity.passwordVisible = !activity.passwordVisible
        showPassword(activity.binding.edtSetPassword, activity.binding.ivSetPassword, activity.passwordVisible)
    }

    companion object {
        /** Shows or masks [field], keeps the cursor at its end, and sets the matching eye icon. */
        fun showPassword(field: EditText, eye: ImageView, visible: Boolean) {
            field.transformationMethod = if (visible) HideReturnsTransformationMethod.getInstance()
            else PasswordTransformationMethod.getInstance()
            field.setSelection(field.text.length)
            eye.setImageResource(if (visible) R.drawable.svg_eye_open else R.drawable.svg_eye_off)
        }
    }
}
