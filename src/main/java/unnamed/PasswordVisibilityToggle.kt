/*
 * Switches a password field between hidden and shown text on each click and keeps the eye icon in
 * step. The flag is a shared Ref, so the code that created it sees every change.
 */
package unnamed

import kotlin.jvm.internal.Ref
import social.cyberflow.zapry.R

class PasswordVisibilityToggle(
    val isPasswordVisible: Ref.BooleanRef,
    val editText: android.widget.EditText,
    val eyeImageView: android.widget.ImageView
) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        // The flag is flipped first, so the text and the icon below both follow the new state.
        isPasswordVisible.element = !isPasswordVisible.element
        editText.transformationMethod =
            if (isPasswordVisible.element) {
                android.text.method.HideReturnsTransformationMethod
                .getInstance()
            } else {
                android.text.method.PasswordTransformationMethod.getInstance()
            }
        eyeImageView.setImageResource(
            if (isPasswordVisible.element) R.drawable.svg_eye_open else R.drawable.svg_eye_off
        )
    }
}
