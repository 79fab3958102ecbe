package com.briberex.mimolite.redenvelope.ui.withdraw

import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.lib.react.dialog.PaymentAuthDialog
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import social.cyberflow.zapry.R
import unnamed.BiometricAuthCallback
import unnamed.currencySymbol

/**
 * The withdraw confirmation's answer: [onAuthorize] when the payment must be checked first (the pay
 * verify setting), [onConfirm] when it may go without.
 */
abstract class ConfirmDialogCallback {
    abstract fun onAuthorize(activity: FragmentActivity?, currency: Currency?)

    abstract fun onConfirm(currency: Currency)
}

/** Checks a withdrawal of the fragment's amount with the payment dialog (biometrics or the pay password). */
class WithdrawAuthorization(private val fragment: WithdrawFragment) {
    fun doAuth(activity: FragmentActivity?, currency: Currency?, callback: BiometricAuthCallback) {
        activity ?: return
        PaymentAuthDialog.Builder.create(
            activity,
            title = activity.getString(R.string.im_my_balance_with_draw),
            amount = fragment.amount.toPlainString(),
            currency = currencySymbol(currency),
            listener = callback,
        ).show(activity.supportFragmentManager)
    }
}

internal val WithdrawFragment.authorizationFeature: WithdrawAuthorization?
    get() = WithdrawAuthorization(this)

/**
 * Confirms a withdrawal of the selected currency. Withdrawals always pass the payment check, so the
 * callback is asked to authorise; with no currency chosen nothing happens.
 */
internal fun WithdrawFragment.showConfirmDialog(currency: Currency?, callback: ConfirmDialogCallback) {
    currency ?: return
    callback.onAuthorize(activity, currency)
}
