/*
 * Small view helpers: they attach a focus-change callback to an EditText, pick the button
 * background for the next-step or edit state, and bind clicks through the app's binder.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import androidx.appcompat.content.res.AppCompatResources
import com.briberex.mimolite.common.app.BaseActivity
import social.cyberflow.zapry.R

/**
 * Setting the listener replaces any focus listener already on the field.
 */
fun bindFocusListener(text: EditText, onFocusChange: (Boolean) -> Unit) {
    text.onFocusChangeListener = FocusChangeListener(onFocusChange)
}

/**
 * Each branch throws IllegalArgumentException when its drawable cannot be resolved, so the result
 * is never null.
 */
fun getButtonDrawable(
    context: BaseActivity,
    nextStep: Boolean
): Drawable = if (nextStep) {
    AppCompatResources.getDrawable(
        context,
        R.drawable.btn_next_step_normal_state
    ) ?: throw IllegalArgumentException("Drawable not found for resource ID")
} else {
    AppCompatResources.getDrawable(
        context,
        R.drawable.edit_account_btn_shape
    ) ?: throw IllegalArgumentException("Drawable not found for resource ID")
}

/** The receiver form of [bindFocusListener]: `field.bindFocusListener { hasFocus -> ... }`. */
@JvmName("bindFocusListenerOn")
fun EditText.bindFocusListener(onFocusChange: (Boolean) -> Unit) = bindFocusListener(this, onFocusChange)

/** Binds a click listener to this view through the app's click binder. */
fun View.bindClick(listener: View.OnClickListener) = ViewClickBinder.setClickListener(listener, this)
