/*
 * Runs the recharge page: the typed amount is checked against the wallet balance, and submit is
 * enabled only while those checks pass. Balance updates and amount changes both go through
 * onAmountChanged, which stores the accepted amount in the amount field; updateGasFeeHint runs
 * after it and can still disable submit. Submit, or a continueRechargeEvent, opens a payment auth
 * dialog whose success or fallback calls submitRecharge with the stored amount.
 */
package com.briberex.mimolite.redenvelope.ui.recharge

import android.view.View
import androidx.biometric.BiometricPrompt
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.lib.react.dialog.PaymentAuthDialog
import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import java.math.BigDecimal
import social.cyberflow.zapry.R
import unnamed.BiometricAuthCallback
import unnamed.DefaultConfig
import unnamed.Logger2
import unnamed.bindClick
import unnamed.currencySymbol
import unnamed.showToast

class RechargeFragment : BaseRechargeWithdrawFragment() {
    /**
     * Last amount accepted by onAmountChanged; this value, not the raw text field, is what the
     * dialog shows and submitRecharge sends.
     */
    private var amount = BigDecimal.ZERO

    override fun initAmountInput() {
        super.initAmountInput()
        binding.tvWalletHint.visibility = View.GONE
        binding.tvSubmit.text = getString(R.string.im_my_balance_recharge)
        binding.tvWalletTitle.text = getString(R.string.im_crypto_box_detail_pay_address)
        binding.tvTotalAmountTitle.text = getString(R.string.im_balance_expected_amount)

        binding.tvSubmit.bindClick {
            // submitRecharge dereferences chainName with !!, so the prompt is only offered once it
            // is set.
            if (chainName == null) {
                return@bindClick
            }
            showBiometricPrompt()
        }
    }


    override fun initViewModel() {
        super.initViewModel()
        viewModel.walletBalance.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            binding.tvWalletBalance.text =
                getString(
                    R.string.im_wallet_balance_hint,
                    it.amount.toPlainString(),
                    " " + currencySymbol(currency)
                )
            updateGasFeeHint()
            // A new balance can change whether the typed amount is affordable, so the current
            // input is re-checked; text that does not parse as a number is skipped.
            val input = binding.tvAmount.text.toString().toBigDecimalOrNull()
            if (input != null) {
                onAmountChanged(input)
            }
        }
        viewModel.continueRechargeEvent.observe(viewLifecycleOwner) {
            // DefaultConfig.hide() runs before the chain check, so it happens even when no prompt
            // follows.
            DefaultConfig.hide()
            if (chainName == null) {
                return@observe
            }
            showBiometricPrompt()
        }
    }

    override fun onAmountChanged(amount: BigDecimal) {
        Logger2.debug("RechargeFragment", "inputChargeChange() called with: charge = $amount")
        // Total is the input plus getDefaultAmount(), for example 10 + 1.5 = 11.5, shown as 11.50;
        // an input equal to zero gives a total of zero and hides the amount group.
        val total = if (amount == BigDecimal.ZERO) BigDecimal.ZERO else amount + getDefaultAmount()
        binding.groupAmount.visibility = if (total > BigDecimal.ZERO) View.VISIBLE else View.GONE
        binding.tvTotalAmount.text = String.format("%.2f", total)
        val balance = viewModel.walletBalance.value?.amount
        if (balance != null) {
            // The overdraft block only applies when the repository's wallet has an address;
            // otherwise the amount is accepted as below.
            if (total > balance) {
                if (!viewModel.repository.getWallet()?.getAddress().isNullOrEmpty()) {
                    binding.tvWalletHint.visibility = View.VISIBLE
                    binding.tvWalletHint.text =
                        getString(
                            R.string.im_wallet_error_not_enough,
                            balance.toPlainString(),
                            getCurrencyName()
                        )
                    binding.tvSubmit.isEnabled = false
                    // Returns early so the amount is not stored, but the gas fee check still runs.
                    return updateGasFeeHint()
                }
            }
            // Reached when the balance covers the total; when no balance is loaded yet, the amount
            // is not stored and submit is left as it was.
            this.amount = amount
            binding.tvSubmit.isEnabled = this.amount > BigDecimal.ZERO
            binding.tvWalletHint.visibility = View.GONE
        }
        // Runs last so its warning and disabling override the state set above.
        updateGasFeeHint()
    }

    override fun refreshWalletInfo() {
        super.refreshWalletInfo()
        viewModel.loadConfig(false)
    }

    override fun updateCurrency(currency: Currency?) {
        super.updateCurrency(currency)
        Logger2.info("RechargeFragment", "onCurrencyChanged() called with: currency = $currency")
        viewModel.loadWalletBalance()
    }

    fun updateGasFeeHint() {
        // Uses availableAmount rather than amount; a missing balance or one below 0.0000001 shows
        // the gas fee reminder and disables submit, while a sufficient balance leaves the hint and
        // button untouched.
        val balance = viewModel.walletBalance.value?.availableAmount
        if (balance == null || balance < BigDecimal("0.0000001")) {
            binding.tvWalletHint.visibility = View.VISIBLE
            binding.tvWalletHint.text = getString(R.string.im_balance_gas_fee_reminder)
            binding.tvSubmit.isEnabled = false
        }
    }

    fun showBiometricPrompt() {
        PaymentAuthDialog.Builder.create(
            requireContext(),
            title = getString(R.string.biometric_top_up),
            amount = amount.toPlainString(),
            currency = getCurrencyName(),
            listener = object : BiometricAuthCallback() {
                override fun onCancel() {
                }

                // the pay password passed (as the send screen's BiometricSubmitCallback, a fallback pays too)
                override fun onFallback() {
                    submitRecharge()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    submitRecharge()
                }
            }
        ).show(childFragmentManager)
    }

    fun submitRecharge() {
        // Nothing is sent while no currency is selected.
        currency?.let {
            viewModel.submitRecharge(amount, it, chainName!!).observe(viewLifecycleOwner) {
                when (it) {
                    is ApiResult.Empty -> requireContext().showToast(
                        it.message,
                        isError = true
                    )

                    is ApiResult.Failure2 -> requireContext().showToast(
                        it.message,
                        isError = true
                    )

                    is ApiResult.Failure -> {
                        it.exception.printStackTrace()
                        requireContext().showToast(
                            getString(R.string.im_crypto_box_recharge_fail),
                            isError = true
                        )
                    }

                    is ApiResult.Success -> {
                        // On success the balance log is opened only if the repository's currency
                        // has a chain, then the input is cleared and the host activity finished.
                        if (viewModel.repository.currency?.chain != null) BalanceLogActivity.Launcher.start(
                            requireContext(),
                            coinKey!!
                        )
                        requireContext().showToast(
                            getString(R.string.im_crypto_box_recharge_succ),
                            isError = false
                        )
                        binding.tvAmount.text = null
                        activity?.finish()
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
