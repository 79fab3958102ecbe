/*
 * Shows a confirm dialog whose title, icon, subtitle and two button labels come from either plain
 * strings or string resources. These are set through the secondary constructor, the setters, the
 * public fields or Factory.create before the dialog is shown. onCreateView reads these fields once
 * to fill the inflated binding, so later changes do not reach the views. A confirm background also
 * starts a six-second ConfirmCountDown, which onCancel and onDismiss stop, and onStart sizes the
 * window to 80 percent of the screen width.
 */
package unnamed

import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.briberex.mimolite.common.databinding.DialogCommonConfirmBinding
import social.cyberflow.zapry.R

class ConfirmDialog() : ThemedDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogCommonConfirmBinding

    /** A dialog made in one call from its texts (resource ids or strings), icon, confirm action and background. */
    constructor(
        titleResId: Int? = null,
        title: String? = null,
        iconResId: Int? = null,
        subtitleResId: Int? = null,
        subtitle: String? = null,
        cancelResId: Int? = R.string.common_cancel,
        confirmResId: Int? = R.string.common_ensure,
        confirmText: String? = null,
        confirmCallback: (() -> Unit)? = null,
        confirmBackground: Drawable? = null,
    ) : this() {
        this.titleResId = titleResId
        this.title = title
        this.iconResId = iconResId
        this.subtitleResId = subtitleResId
        this.subtitle = subtitle
        this.cancelResId = cancelResId
        // a confirm text given replaces the default confirm label
        this.confirmResId = if (confirmText != null) null else confirmResId
        this.confirmText = confirmText
        this.confirmCallback = confirmCallback
        this.confirmBackground = confirmBackground
    }

    fun setIcon(@DrawableRes resId: Int) {
        iconResId = resId
    }

    fun setSubtitle(@StringRes resId: Int) {
        subtitleResId = resId
    }

    fun setCancel(@StringRes resId: Int) {
        cancelResId = resId
    }

    /**
     * The resource label is applied after confirmText in onCreateView, so it is the label shown
     * even when confirmText was set earlier.
     */
    fun setConfirm(@StringRes resId: Int, callback: () -> Unit) {
        confirmResId = resId
        confirmCallback = callback
    }

    @StringRes
    var titleResId: Int? = null
    var title: String? = null

    @DrawableRes
    private var iconResId: Int? = null
    private var iconDrawable: Drawable? = null

    @StringRes
    var subtitleResId: Int? = null
    var subtitle: String? = null

    /**
     * cancelResId keeps its default unless it is set to null, and it is applied after this text,
     * so on its own this text is overwritten by the default cancel label.
     */
    var cancelText: String? = null
    @StringRes
    var cancelResId: Int? = R.string.common_cancel

    var confirmText: String? = null
    @StringRes
    var confirmResId: Int? = R.string.common_ensure

    private var cancelCallback: (() -> Unit)? = null
    private var confirmCallback: (() -> Unit)? = null

    private var countDownTimer: ConfirmCountDown? = null
    /**
     * 6 × 1000 = 6000 ms, passed to ConfirmCountDown when a confirm background is set.
     */
    private val countDownMillis = 1000L * 6
    private var confirmBackground: Drawable? = null

    var listener: Listener? = null

    interface Listener {
        fun onShow()

        fun onTick(millisLeft: Long)
        fun onCancel2()
    }

    companion object Factory {
        fun create(
            title: String?,
            subtitle: String?,
            confirmCallback: (() -> Unit)?
        ): ConfirmDialog {
            // Only the title, subtitle and confirm action are set, so the buttons keep the default
            // cancel and confirm labels and a cancel tap just dismisses.
            return ConfirmDialog().apply {
                this.title = title
                this.subtitle = subtitle
                this.cancelCallback = null
                this.confirmCallback = confirmCallback
            }
        }
    }


    /**
     * Stops the countdown when the dialog is cancelled by back press or an outside tap, so it does
     * not keep running after the dialog closes.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        countDownTimer?.cancel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCommonConfirmBinding.inflate(inflater, container, false)

        // Each text block applies the string first and then the resource id, so when both are set
        // the resource text is the one shown. A view stays in its layout-defined visibility when
        // neither is set.
        if (!title.isNullOrEmpty()) {
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.text = title
        }
        titleResId?.let {
            binding.titleTv.visibility = View.VISIBLE
            binding.titleTv.text = getString(it)
        }

        iconResId?.let {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageResource(it)
        }

        // Applied after iconResId, so a drawable wins over a resource id when both are present.
        iconDrawable?.let {
            binding.ivIcon.visibility = View.VISIBLE
            binding.ivIcon.setImageDrawable(it)
        }

        if (!subtitle.isNullOrEmpty()) {
            binding.subtitleTv.visibility = View.VISIBLE
            binding.subtitleTv.text = subtitle
        }
        subtitleResId?.let {
            binding.subtitleTv.visibility = View.VISIBLE
            binding.subtitleTv.text = getString(it)
        }

        if (!cancelText.isNullOrEmpty()) {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.cancelBtn.text = cancelText
        }
        cancelResId?.let {
            binding.cancelBtn.visibility = View.VISIBLE
            binding.cancelBtn.text = getString(it)
        }

        if (!confirmText.isNullOrEmpty()) {
            binding.confirmBtn.visibility = View.VISIBLE
            binding.confirmBtn.text = confirmText
        }
        confirmResId?.let {
            binding.confirmBtn.visibility = View.VISIBLE
            binding.confirmBtn.text = getString(it)
        }

        // The callback runs before dismiss, and dismiss then leads to onDismiss, which cancels any
        // running countdown.
        binding.cancelBtn.onClick {
            cancelCallback?.invoke()
            dismiss()
        }
        binding.confirmBtn.onClick {
            confirmCallback?.invoke()
            dismiss()
        }

        // The countdown exists only when a confirm background is given. listener.onShow is called
        // before the timer starts, and without a background the listener is never notified here.
        if (confirmBackground != null) {
            binding.confirmBtn.background = confirmBackground
            countDownTimer = ConfirmCountDown(this, countDownMillis)
            listener?.onShow()
            countDownTimer?.start()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // Width is 80 percent of the display, for example 1080 px gives 864 px. Height wraps the
        // content.
        dialog?.window?.setLayout(
            (displayMetrics.widthPixels * 0.8).toInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A null window background leaves only the layout's own background visible around the
        // content.
        dialog?.window?.setBackgroundDrawable(null)
    }
}
