package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import com.wellarix.mimolite.mine.databinding.SettingsIntroduceDialogBinding

/**
 * The introduction (bio) input of the profile screen: confirm hands the text as typed to
 * [setUserIntroductionConfirmCallback] and closes; the close button just closes.
 */
class SetUserIntroductionDialog : BaseKeyboardDialog() {

    var setUserIntroductionConfirmCallback: ((String) -> Unit)? = null

    lateinit var binding: SettingsIntroduceDialogBinding

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = SettingsIntroduceDialogBinding.inflate(inflater, container, false)
        binding.ivCloseDialog.setOnClickListener { dismiss() }
        binding.btnIntroSure.setOnClickListener {
            setUserIntroductionConfirmCallback?.invoke(binding.edtSetIntroduce.text.toString())
            dismiss()
        }
        return binding.root
    }

    companion object {
        fun newInstance() = SetUserIntroductionDialog()
    }
}
