/*
 * Provides a base dialog with one text field, a title, and cancel, clear and save buttons. A
 * subclass supplies only the suspend request in onSendConfirmRequest. Save passes the field text
 * to sendConfirmRequest, which runs that request and then shows a result toast. The title and
 * starting text come from a BaseTribeInputPageArgs that attachArgs stores before the view is
 * built, and subclasses read their own Parcelable from the second key.
 */
package com.briberex.mimolite.club.ui.roomsetting.widget

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.club.databinding.DialogRoomNameBinding
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.widget.dialog.BaseKeyboardDialog
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.DefaultConfig
import unnamed.NameTextWatcher
import unnamed.setDebouncedClickListener
import unnamed.showToast

abstract class BaseTribeInputDialog : BaseKeyboardDialog() {
    /**
     * Assigned inside createContentView and read later by the delayed focus step, so it must not
     * be used before the content view exists.
     */
    internal lateinit var binding: DialogRoomNameBinding
    final override fun createContentView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        DialogRoomNameBinding.inflate(inflater, parent, false).apply {
            binding = this
            tvCancel.setDebouncedClickListener {
                dismiss()
            }
            tvSave.setDebouncedClickListener {
                sendConfirmRequest(etName.text.toString())
            }

            ivClose.setDebouncedClickListener {
                etName.setText("")
            }
            etName.addTextChangedListener(NameTextWatcher(this))

            var dialogTitle: String? = null
            PageArgsHelper.getPageArgs(this@BaseTribeInputDialog)?.let {
                dialogTitle = it.title
            }

            if (dialogTitle.isNullOrEmpty().not()) {
                tvTitle.text = dialogTitle
                etName.hint = dialogTitle
            }

            var text: String? = null
            PageArgsHelper.getPageArgs(this@BaseTribeInputDialog)?.let {
                text = it.text
            }

            if (text.isNullOrEmpty().not()) {
                etName.setText(text)
                // Selects all the prefilled text so that typing replaces it; for "Lobby" the range
                // is 0 to 5.
                etName.setSelection(0, text!!.length)
            }

            // Focus is requested 100 ms later on the main thread, after this method has returned
            // the root.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.etName.isFocusable = true
                binding.etName.isFocusableInTouchMode = true
                binding.etName.requestFocus()
            }, 100)

            return root
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    open fun isAutoDismiss(): Boolean {
        return false
    }

    abstract suspend fun onSendConfirmRequest(text: String): ApiResult<*>

    open fun sendConfirmRequest(text: String) {
        lifecycleScope.launch {
            activity?.let { DefaultConfig.show(it) }
            val result = onSendConfirmRequest(text)
            // Checked again after the suspend call because the dialog may have been detached
            // meanwhile; with no activity, no toast is shown and the dialog is not dismissed.
            activity?.run {
                DefaultConfig.hide()
                if (result is ApiResult.Success) {
                    showToast(this@BaseTribeInputDialog.getString(R.string.common_success), autoHide = true)
                    dismissAllowingStateLoss()
                } else {
                    // On any result other than Success the dialog stays open, so the user can edit
                    // the text and save again.
                    showToast(this@BaseTribeInputDialog.getString(R.string.common_failed), autoHide = true)
                }
            }
        }
    }

    companion object PageArgsHelper {
        const val EXTRA_PAGE_BASE_ARGS: String = "EXTRA_PAGE_BASE_ARGS"

        internal const val EXTRA_PAGE_ARGS: String = "EXTRA_PAGE_ARGS"

        /**
         * 解析多端共用的参数
         */
        fun getPageArgs(target: BaseTribeInputDialog): BaseTribeInputPageArgs? {
            // Returns null when there are no arguments or nothing is stored under the base key;
            // Android 13 and newer use the typed getter.
            return target.arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(EXTRA_PAGE_BASE_ARGS, BaseTribeInputPageArgs::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getParcelable(EXTRA_PAGE_BASE_ARGS)
                }
            }
        }

        /**
         * 将页面参数附着到页面上
         */
        fun attachArgs(
            target: BaseTribeInputDialog,
            args: Parcelable,
            baseArgs: BaseTribeInputPageArgs?
        ) {
            // Replaces the whole arguments bundle, so earlier arguments are lost; a null baseArgs
            // leaves the layout's own title and no starting text.
            target.arguments = Bundle().apply {
                putParcelable(EXTRA_PAGE_ARGS, args)
                putParcelable(EXTRA_PAGE_BASE_ARGS, baseArgs)
            }
        }

    }
}
