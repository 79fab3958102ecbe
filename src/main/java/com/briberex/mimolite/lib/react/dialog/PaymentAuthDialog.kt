package com.briberex.mimolite.lib.react.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.briberex.mimolite.common.biometric.BiometricHelper
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.wellarix.mimolite.mine.settings.viewmodel.LoginTypeViewModel
import social.cyberflow.zapry.R
import unnamed.BiometricAuthCallback
import unnamed.ToastUtils

/**
 * Confirms a payment (sending a crypto box, a top-up): shows what it is and the amount, then checks the
 * user the way the pay verify setting says. With biometrics chosen (and available) the system prompt
 * reports to [listener]; otherwise the account password is checked by the server and a match ends in
 * [BiometricAuthCallback.onFallback]. Cancel (or leaving the dialog) is [BiometricAuthCallback.onCancel].
 */
class PaymentAuthDialog : DialogFragment() {

    private var title: String = ""
    private var amount: String = ""
    private var currency: String = ""
    private var listener: BiometricAuthCallback? = null
    private var answered = false

    private val verifyViewModel: LoginTypeViewModel by viewModels()

    private fun useBiometrics(context: Context): Boolean =
        BiometricHelper.getVerifyType() == BiometricHelper.VerifyType.BIOMETRICS && BiometricHelper.isSupportBiometric(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt from saved state (a rotation): the caller's listener and amount are not kept, so an answer would be lost; it closes.
        if (listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage("$amount $currency")
            .setNegativeButton(R.string.common_cancel, null)
            .setPositiveButton(R.string.common_ensure, null)
        val password = if (useBiometrics(context)) null else EditText(context).apply {
            id = R.id.et_pwd
            hint = getString(R.string.biometric_pay_password_hint)
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        if (password != null) builder.setView(password)
        val dialog = builder.create()
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                if (password == null) {
                    answered = true
                    val callback = listener
                    dismiss()
                    if (callback != null) BiometricHelper.authenticate(requireActivity(), callback)
                } else {
                    verifyPassword(password.text.toString())
                }
            }
        }
        return dialog
    }

    private fun verifyPassword(pwd: String) {
        verifyViewModel.loginVerify(pwd).observe(this) {
            when (it) {
                is ApiResult.Empty -> ToastUtils.showToast(requireContext(), it.msg, true)
                is ApiResult.Failure -> ToastUtils.showToast(requireContext(), it.errorMessage(), true)
                is ApiResult.Failure2 -> ToastUtils.showToast(requireContext(), it.msg, true)
                is ApiResult.Success -> if (it.data.result == true) {
                    answered = true
                    dismiss()
                    listener?.onFallback()
                } else {
                    ToastUtils.showToast(requireContext(), getString(R.string.biometric_error_password), true)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!answered) listener?.onCancel()
    }

    fun show(fm: FragmentManager) {
        show(fm, TAG)
    }

    object Builder {
        fun create(
            context: Context,
            title: String,
            amount: String,
            currency: String,
            listener: BiometricAuthCallback,
        ): PaymentAuthDialog = PaymentAuthDialog().also {
            it.title = title
            it.amount = amount
            it.currency = currency
            it.listener = listener
        }
    }

    companion object {
        private const val TAG = "PaymentAuthDialog"
    }
}
