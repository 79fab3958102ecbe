/*
 * Callers build the dialog with newInstance, set title and message, and push UploadProgress values
 * through updateProgress. The binding exists only between onCreateView and onDestroyView. The
 * setters keep the text in fields and write to the views only while a binding exists. onCreateView
 * copies the stored text in, so values set before the dialog shows still appear.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.briberex.mimolite.community.databinding.DialogUploadingConfirmBinding

/**
 * A non-cancelable dialog shown while files upload; the close button runs [cancelCallback] and
 * closes it.
 */
class UploadProgressDialog : DialogFragment() {

    var cancelCallback: (() -> Unit)? = null

    private var binding: DialogUploadingConfirmBinding? = null

    var title: String = ""
        set(value) {
            field = value
            binding?.titleTv?.text = value
        }

    var message: String = ""
        set(value) {
            field = value
            binding?.subtitleTv?.text = value
        }

    companion object {
        @JvmStatic
        fun newInstance(cancelCallback: () -> Unit): UploadProgressDialog {
            return UploadProgressDialog().apply { this.cancelCallback = cancelCallback }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Back presses and outside taps do not dismiss the dialog, so the close button is the only
        // way out.
        isCancelable = false
        val b = DialogUploadingConfirmBinding.inflate(inflater, container, false)
        binding = b
        b.titleTv.text = title
        b.subtitleTv.text = message
        b.ivClose.setOnClickListener {
            cancelCallback?.invoke()
            // The AllowingStateLoss form lets the close button work even after the host's state
            // was saved.
            dismissAllowingStateLoss()
        }
        return b.root
    }

    /** Shows "current/total" under the title and moves the bar to match. */
    fun updateProgress(progress: UploadProgress) {
        message = "${progress.current}/${progress.total}"
        binding?.pbLoading?.apply {
            // Keeps max positive when total is 0: total 0 and current 0 give max 1 and progress 0.
            max = progress.total.coerceAtLeast(1)
            this.progress = progress.current
        }
    }

    override fun onDestroyView() {
        // Dropping the binding makes later title, message or progress updates skip the views that
        // are gone.
        binding = null
        super.onDestroyView()
    }
}
