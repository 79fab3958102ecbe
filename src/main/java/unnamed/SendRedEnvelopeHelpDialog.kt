/*
 * Shows a help dialog with the red-envelope rules. It is not cancelable, so the back key and
 * outside touches do not close it; only the close icon and the acknowledge button do. Centering,
 * wrap-content size, dim, background and animations are set in onAttachedToWindow, once the window
 * exists.
 */
package unnamed

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.briberex.mimolite.redenvelope.databinding.DialogHelpeBinding
import com.briberex.mimolite.redenvelope.ui.redenvelope.SendRedEnvelopeActivity
import social.cyberflow.zapry.R

/**
 * 发红包相关规则说明
 */
class SendRedEnvelopeHelpDialog(
    context: SendRedEnvelopeActivity
) : BaseDialog(context) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val binding = DialogHelpeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        setCancelable(false)

        // The close icon goes through handleClick, which matches on the view id, while the button
        // dismisses the dialog directly.
        ViewClickBinder.bind(this::handleClick, binding.ivClose)
        ViewClickBinder.bind({ dismiss() }, binding.btnKnew)
    }

    private fun handleClick(view: View) {
        when (view.id) {
            R.id.iv_close -> {
                dismiss()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        window?.attributes?.let { lp ->
            lp.gravity = Gravity.CENTER
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.dimAmount = 0.6f
            // The attributes are assigned back so that the window applies the changed params.
            window?.attributes = lp
        }
        // A null background leaves the window without the default dialog frame, so only the layout
        // is drawn.
        window?.setBackgroundDrawable(null)
        window?.setWindowAnimations(R.style.Theme_client_Dialog)
    }

}
