/*
 * Keyboard dialog for editing a remark name. The factory passes the previous name and an optional
 * title in arguments, and createContentView builds cancel, save and clear actions. Save hands the
 * text to onSaveCallback and then dismisses. Pending handler callbacks are removed when the view
 * is destroyed.
 */
package unnamed

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.addTextChangedListener
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import com.briberex.mimolite.message.databinding.DialogRemarkNameBinding

/**
 * 备注名称弹窗
 */
class RemarkNameDialog : BaseKeyboardDialog() {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    var onSaveCallback: ((String) -> Unit)? = null
    private var binding: DialogRemarkNameBinding? = null
    private val handler = Handler(Looper.getMainLooper())
    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?): ConstraintLayout {
        binding = DialogRemarkNameBinding.inflate(inflater, container, false)
        setCancelable(true)
        ViewClickBinder.setClickListener({
            dismiss()
        }, binding!!.tvCancel)
        ViewClickBinder.setClickListener({
            onSaveCallback?.invoke(binding!!.etName.text.toString())
            dismiss()
        }, binding!!.tvSave)
        ViewClickBinder.setClickListener({
            binding!!.etName.setText("")
        }, binding!!.ivClose)
        // Any text change enables the save button, including the prefill set below, because the
        // listener is attached first.
        binding!!.etName.addTextChangedListener(afterTextChanged = {
            binding!!.tvSave.isEnabled = true
        })
        // The existing filters are kept and InputLengthLimitFilter(32) is appended, since
        // assigning filters replaces the whole array.
        val filters = mutableListOf<InputFilter>()
        filters.addAll(binding!!.etName.filters.toList())
        filters.add(InputLengthLimitFilter(32))
        binding!!.etName.filters = filters.toTypedArray()
        arguments?.getString("LastString")?.let { last ->
            binding!!.etName.setText(last)
            // Selecting the whole prefilled name lets typing replace it. Exceptions from
            // setSelection are ignored.
            try {
                binding!!.etName.setSelection(0, last.length)
            } catch (e: Exception) {
            }
            // Focus is requested 200 ms later on the main looper. onDestroyView removes this
            // callback if it is still pending.
            handler.postDelayed({
                binding!!.etName.requestFocus()
            }, 200)
        }
        arguments?.getString("Title")?.let {
            binding!!.tvTitle.text = it
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        handler.removeCallbacksAndMessages(null)
    }

    object RemarkNameDialogFactory {
        @JvmStatic
        fun newInstance(lastString: String, title: String?, callback: ((String) -> Unit)?): RemarkNameDialog {
            // lastString must be non-null. A null title makes the Title lookup skip, so tvTitle
            // keeps its layout text.
            return RemarkNameDialog().apply {
                val args = Bundle()
                args.putString("LastString", lastString)
                args.putString("Title", title)
                arguments = args
                onSaveCallback = callback
            }
        }
    }
}
