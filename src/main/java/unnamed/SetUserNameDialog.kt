package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import com.wellarix.mimolite.mine.databinding.SettingsDialogBinding

/**
 * The nickname input of the profile screen: the title given to [newInstance], the current text, a clear
 * button; confirm hands the trimmed name to [setUsernameConfirmCallback] and closes (an empty name is not
 * confirmed), the close button just closes.
 */
class SetUserNameDialog : BaseKeyboardDialog() {

    var setUsernameConfirmCallback: ((String) -> Unit)? = null

    lateinit var binding: SettingsDialogBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SettingsDialogBinding.inflate(inflater, container, false)
        binding.tvSetNickname.text = arguments?.getString(ARG_TITLE).orEmpty()
        binding.edtSetNickname.setText(arguments?.getString(ARG_VALUE).orEmpty())
        binding.ivClear.setOnClickListener { binding.edtSetNickname.text.clear() }
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            val name = binding.edtSetNickname.text.toString().trim()
            if (name.isNotEmpty()) {
                setUsernameConfirmCallback?.invoke(name)
                dismiss()
            }
        }
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_VALUE = "value"

        fun newInstance(title: String, value: String? = null) = SetUserNameDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_VALUE, value)
            }
        }
    }
}
