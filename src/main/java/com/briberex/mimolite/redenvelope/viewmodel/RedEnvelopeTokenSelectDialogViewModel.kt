/*
 * Holds the currency list for a selection dialog and reports the user's choice as a
 * RedEnvelopeAction.SelectCurrency event through sendEvent. currenciesState is public and mutable
 * so others fill it, while currenciesFlow gives read-only access.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RedEnvelopeTokenSelectDialogViewModel : BaseViewModel() {
    val currenciesState = MutableStateFlow<List<Currency>>(emptyList())

    val currenciesFlow = currenciesState.asStateFlow()

    fun selectCurrency(currency: Currency) {
        viewModelScope.launch {
            sendEvent(RedEnvelopeAction.SelectCurrency(currency))
        }
    }
}
