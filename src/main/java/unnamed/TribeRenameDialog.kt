/*
 * Shows a keyboard dialog where the user edits a name and saves it. newInstance puts the previous
 * name and the title into the arguments and sets the callback. createContentView reads these
 * values, fills in and selects the old name, focuses the field after a short delay, and wires up
 * the cancel, save and clear buttons. Save trims the text and shows a toast if it is blank.
 * Otherwise it passes the text to onConfirm and dismisses the dialog.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import com.briberex.mimolite.community.databinding.DialogTribeCommunityRenameBinding

class TribeRenameDialog : BaseKeyboardDialog() {

    private var binding: DialogTribeCommunityRenameBinding? = null
    var onConfirm: ((String) -> Unit)? = null
    /**
     * Posts the delayed focus request on the main thread; onDestroyView removes any pending post
     * so it cannot run against a destroyed view.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        val binding = DialogTribeCommunityRenameBinding.inflate(inflater, container, false)
        this.binding = binding
        isCancelable = true
        binding.tvCancel.setDebouncedClickListener {
            dismiss()
        }
        binding.tvSave.setDebouncedClickListener {
            // The result is null when the field has no text, and isNullOrBlank covers both null
            // and whitespace.
            val name = binding.etName.text?.trim()
            if (name.isNullOrBlank()) {
                ToastUtils.showToast(requireContext(), getString(social.cyberflow.zapry.R.string.empty_input_tips), true)
                return@setDebouncedClickListener
            }
            onConfirm?.invoke(name.toString())
            dismiss()
        }
        binding.ivClose.setDebouncedClickListener {
            binding.etName.setText("")
        }
        binding.etName.addTextChangedListener(CommunityNameWatcher(binding))

        arguments?.getString("LastString")?.let { name ->
            binding.etName.setText(name)
            // Selecting the whole old name lets the first keystroke replace it.
            binding.etName.setSelection(0, name.length)
            handler.postDelayed({
                binding.etName.requestFocus()
            }, 200)
        }
        arguments?.getString("Title")?.let { title ->
            binding.tvTitle.text = title
        }
        return this.binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    companion object {
        /** A rename dialog prefilled with [lastString] under [title]; [onConfirm] gets the new name. */
        fun newInstance(lastString: String?, title: String?, onConfirm: (String) -> Unit): TribeRenameDialog =
            TribeRenameDialog().apply {
                arguments = android.os.Bundle().apply {
                    putString("LastString", lastString)
                    putString("Title", title)
                }
                // The callback is kept only in this field, unlike the two strings stored in the
                // arguments.
                this.onConfirm = onConfirm
            }
    }

}
