package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.briberex.mimolite.login.ui.RegisterAccountActivity
import social.cyberflow.zapry.R

// The listeners of the register-account screen. Each keeps the index the screen gives it (the
// listener's place among the screen's merged click handlers); it does not change what it does.

/** Closes the register screen. */
class GoBackClickListener(private val activity: RegisterAccountActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}

/** Empties the password field it was made for. */
class ClearTextClickListener(private val field: EditText, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        field.text.clear()
    }
}

/** Shows a field's clear icon while the field has focus and text, hides it otherwise. */
class ClearIconFocusListener(private val clearIcon: View) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        val hasText = (view as? EditText)?.text?.isNotEmpty() == true
        clearIcon.visibility = if (hasFocus && hasText) View.VISIBLE else View.GONE
    }
}

/** Shows or masks the password ([RegisterAccountActivity.pwdValidState] holds whether it is shown). */
class TogglePasswordVisibilityClickListener(private val activity: RegisterAccountActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        togglePassword(activity.pwdValidState, activity.binding.edtInputPwd, activity.binding.ivEyeOff)
    }
}

/** Shows or masks the confirmation ([RegisterAccountActivity.confirmValidState] holds whether it is shown). */
class EyeToggleClickListener(private val activity: RegisterAccountActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        togglePassword(activity.confirmValidState, activity.binding.edtConfirmPwd, activity.binding.ivConfirmEyeOff)
    }
}

/** Any edit of the invite code takes back the red "invalid code" look. */
class InviteCodeWatcher(private val activity: RegisterAccountActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.binding.edtInvite.setTextColor(ResourceUtils.getColor(R.color.black_12th))
        activity.binding.edtInvite.setBackgroundResource(R.drawable.btn_next_step_normal_state)
    }

    override fun afterTextChanged(s: Editable?) {
    }
}

/** Flips state[0] (password shown) and applies it to the field and its eye icon. */
internal fun togglePassword(state: BooleanArray, field: EditText, eye: ImageView) {
    val shown = !state[0]
    state[0] = shown
    field.transformationMethod =
        if (shown) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
    eye.setImageResource(if (shown) R.drawable.svg_eye_open else R.drawable.svg_eye_off)
    field.setSelection(field.text.length)
}
