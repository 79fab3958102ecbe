/*
 * Dialog announcing a new app version, with its text filled from the TITLE, VERSION_NAME,
 * BUTTON_TEXT and CONTENT arguments. The CLOSEABLE argument decides three things: whether back
 * presses and outside taps may cancel it, whether onCancel dismisses it and whether the close icon
 * is shown. The window itself is styled in onResume, after the view exists.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.common.databinding.DialogUpdateVersionBinding

class UpdateVersionDialog : ThemedDialogFragment() {
    companion object {
    }

    var binding: DialogUpdateVersionBinding? = null

    /**
     * Dismisses only when CLOSEABLE is true; missing arguments count as false, so the dialog then
     * stays open.
     */
    override fun onCancel(dialog: DialogInterface) {
        if (arguments?.getBoolean("CLOSEABLE") == true) {
            dismiss()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogUpdateVersionBinding.inflate(inflater, container, false)
        // Cancellation follows the "CLOSEABLE" argument so that onCancel and the close icon decide
        // when the dialog goes away.
        dialog?.setCancelable(arguments?.getBoolean("CLOSEABLE") == true)
        // The close icon dismisses the dialog directly, but it is hidden below when CLOSEABLE is
        // false.
        binding!!.ivClose.onClick {
            dismiss()
        }
        // With no arguments, the texts keep the layout's defaults and the close icon keeps its
        // layout visibility.
        arguments?.let {
            val title = it.getString("TITLE")
            val closeable = it.getBoolean("CLOSEABLE")
            if (!closeable) binding!!.ivClose.gone() else binding!!.ivClose.visible()
            val version = it.getString("VERSION_NAME")
            val buttonText = it.getString("BUTTON_TEXT")
            val contents = it.getString("CONTENT")
            binding!!.tvNewVersion.text = version
            binding!!.btnUpdate.text = buttonText
            binding!!.tvContent.text = contents
            binding!!.tvTitle.text = title
        }

        binding!!.btnUpdate.onClick {

        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // A transparent background lets the inflated layout draw its own shape, and
            // WRAP_CONTENT sizes the window to wrap its content.
            setBackgroundDrawable(ColorDrawable(0))
            // Centering and sizing are applied again on every resume, because the window
            // attributes are set only here.
            attributes.gravity = Gravity.CENTER
            attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

}
