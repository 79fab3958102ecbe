/*
 * Sealed set of red envelope actions: choosing a currency, or resetting, which
 * SendRedEnvelopeViewModel emits after a successful order.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import unnamed.AbstractPlaceholderAdapter

sealed class RedEnvelopeAction : AbstractPlaceholderAdapter() {
    class SelectCurrency(val currency: Currency) : RedEnvelopeAction()
    object ResetAction : RedEnvelopeAction()
}
