/*
 * Drives the withdrawal screen on top of the shared recharge/withdraw base. It relabels the form,
 * checks each entered amount against the currency balance and the default amount, and shows the
 * amount left after subtracting that default. Submit opens a confirm dialog, which either submits
 * directly or asks for authorization first through SubmitAuthCallback. Both paths run
 * submitWithdrawRequest in lifecycleScope once started, and that call reads the amount field last
 * set by onAmountChanged.
 */
package com.briberex.mimolite.redenvelope.ui.withdraw

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.biometric.BiometricPrompt
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.redenvelope.ui.recharge.BaseRechargeWithdrawFragment
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import java.math.BigDecimal
import social.cyberflow.zapry.R
import unnamed.ConfirmAuthCallback
import unnamed.Logger2
import unnamed.ViewClickBinder
import unnamed.WeakClickableSpan
import unnamed.QuotationFormatUtil
import unnamed.currencySymbol

/**
 * 提现界面
 */
class WithdrawFragment : BaseRechargeWithdrawFragment() {

    companion object {
        const val TAG = "WithdrawFragment"
    }

    /**
     * Passed to authorizationFeature.doAuth. Both the confirm path and a successful biometric
     * result submit with the fragment's current currency, and neither does anything when that
     * currency is null.
     */
    class SubmitAuthCallback(private val fragment: WithdrawFragment) : ConfirmAuthCallback() {
        override fun onConfirm() {
            fragment.currency?.let { currency ->
                fragment.lifecycleScope.launchWhenStarted {
                    submitWithdrawRequest(fragment, currency)
                }
            }
        }

        override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
            super.onAuthenticationSucceeded(result)
            fragment.currency?.let { currency ->
                fragment.lifecycleScope.launchWhenStarted {
                    submitWithdrawRequest(fragment, currency)
                }
            }
        }
    }

    /**
     * Holds the last charge that passed both checks in onAmountChanged. A later invalid input does
     * not reset it, but it does disable the submit button.
     */
    var amount: BigDecimal = BigDecimal.ZERO
    /**
     * Puts the formatted balance into the amount field only when that text parses as a BigDecimal.
     */
    private val maxClickAction: (Context) -> Unit = { context ->
        kotlin.runCatching { BigDecimal(getFormattedBalance()) }
            .getOrNull()?.let {
                binding.tvAmount.setText(getFormattedBalance())
            }
    }

    /**
     * A currency with a null or empty contract gets 0.01, any other gets 0.00. This value is both
     * the exclusive minimum and the amount subtracted from the charge, so a charge of 1.00 without
     * a contract shows 0.99.
     */
    override fun getDefaultAmount(): BigDecimal {
        val contract = currency?.contract.orEmpty()
        return if (contract.isEmpty()) BigDecimal("0.01") else BigDecimal("0.00")
    }

    override fun initAmountInput() {
        super.initAmountInput()
        binding.tvSubmit.text = resources.getString(R.string.im_my_balance_with_draw)
        binding.tvWalletTitle.text = getString(R.string.im_balance_draw_to_wallet)
        binding.tvTotalAmountTitle.text = getString(R.string.im_balance_estimated_arrival)
        binding.tvWithdrawOrRecharge.text = getString(R.string.im_my_balance_withdrawal_amount)
        ViewClickBinder.bind({
            showConfirmDialog(currency, object : ConfirmDialogCallback() {
                override fun onAuthorize(activity: FragmentActivity?, currency: Currency?) {
                    // 需要先授权
                    authorizationFeature?.doAuth(
                        activity,
                        currency,
                        SubmitAuthCallback(this@WithdrawFragment)
                    )
                }

                override fun onConfirm(currency: Currency) {
                    // 不需要授权
                    lifecycleScope.launchWhenStarted {
                        submitWithdrawRequest(this@WithdrawFragment, currency)
                    }
                }
            })
        }, binding.tvSubmit)
    }

    /**
     * Balance check comes first. For example, with balance 5 and no contract: 6 shows the
     * not-enough hint, 0.01 shows the limit hint, and 2 hides the hint, stores 2 and shows 1.99.
     */
    override fun onAmountChanged(charge: BigDecimal) {
        Logger2.debug(TAG, "inputChargeChange() called with: charge = $charge")
        var exchargeAmount = charge.subtract(getDefaultAmount())
        Logger2.info(TAG, "inputChargeChange charge = $charge -> disAmount = $exchargeAmount")
        val balance =
            currency?.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val balanceCompare = charge.compareTo(balance)
        if (balanceCompare > 0) {
            binding.tvWalletHint.visibility = View.VISIBLE
            binding.tvWalletHint.text = getString(
                R.string.im_crypto_box_error_not_enough,
                balance.toString(),
                getCurrencyName()
            )
            binding.tvSubmit.isEnabled = false
        } else if (charge.compareTo(getDefaultAmount()) <= 0) {
            binding.tvWalletHint.visibility = View.VISIBLE
            binding.tvWalletHint.text = getString(R.string.im_balance_withdrawalt_amountt_limit)
            binding.tvSubmit.isEnabled = false
        } else {
            binding.tvWalletHint.visibility = View.GONE
            // This branch is reached only when charge exceeds the default, so the difference is
            // positive and the button is enabled.
            binding.tvSubmit.isEnabled = exchargeAmount.compareTo(BigDecimal.ZERO) > 0
            amount = charge
        }
        // Runs for every branch, including rejected input; at 120 a negative difference is shown
        // as zero.
        binding.groupAmount.visibility =
            if (exchargeAmount.compareTo(BigDecimal.ZERO) > 0) View.VISIBLE else View.GONE
        binding.tvTotalAmount.text = QuotationFormatUtil.formatCurrency(exchargeAmount
            .takeIf { it.compareTo(BigDecimal.ZERO) >= 0 } ?: BigDecimal.ZERO)
    }

    override fun refreshWalletInfo() {
        super.refreshWalletInfo()
        viewModel.loadConfig(false)
    }

    override fun updateCurrency(currency: Currency?) {
        super.updateCurrency(currency)
        val title = "MAX"
        val accentColorSpan = ForegroundColorSpan(Color.BLUE)
        val builder = SpannableStringBuilder(title)
            .apply { setSpan(accentColorSpan, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            .apply {
                setSpan(
                    WeakClickableSpan(maxClickAction),
                    0,
                    length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        // The balance hint is followed by a clickable "MAX" span, and LinkMovementMethod is what
        // lets that span receive clicks.
        binding.tvWalletBalance.text = SpannableStringBuilder(
            getString(
                R.string.im_crypto_box_balance_hint,
                getFormattedBalance(), " " + currencySymbol(currency)
            )
        ).append(" ").append(builder)
        binding.tvWalletBalance.movementMethod = LinkMovementMethod.getInstance()
        // Shown only for currencies without a contract, the same case in which getDefaultAmount
        // returns 0.01.
        binding.tvExpectedFormalities.isVisible = this.currency?.contract.isNullOrEmpty()
        viewModel.loadWalletBalance()
    }

    /**
     * A null or unparseable balance is formatted as zero.
     */
    private fun getFormattedBalance(): String =
        QuotationFormatUtil.formatCurrency(currency?.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
}
