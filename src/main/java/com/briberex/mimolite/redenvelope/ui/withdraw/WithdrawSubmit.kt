/*
 * Submits a withdrawal of the fragment's stored amount on the currency's chain and contract. If
 * the repository's currency then has a chain, it opens the balance log for coinKey, and it
 * finishes the activity either way.
 */
package com.briberex.mimolite.redenvelope.ui.withdraw

import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

internal suspend fun submitWithdrawRequest(fragment: WithdrawFragment, currency: Currency) {
    fragment.viewModel.submitWithdraw(
        amount = fragment.amount,
        chain = currency.chain,
        contract = currency.contract
    )
    fragment.viewModel.repository.currency?.run {
        if (chain == null) return@run
        // coinKey is force-unwrapped, so it must be set whenever the repository currency has a
        // chain.
        BalanceLogActivity.Launcher.start(
            fragment.requireContext(),
            fragment.coinKey!!,
        )
    }
    fragment.activity?.finish()
}
