/*
 * Fetches balances for all tokens and publishes the list through LiveData, with a StateFlow flag
 * that drives a loading indicator. The flag is raised only on the first load or when the caller
 * asks for it.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MyPocketMoneyOfAllTokensViewModel : BaseViewModel() {
    private val repository = ApiRepository.instance

    val currenciesLiveData = MutableLiveData<List<Currency>>()

    /**
     * Same object as currenciesLiveData, so it is still a MutableLiveData.
     */
    val currencies = currenciesLiveData

    private val loadingState = MutableStateFlow(false)

    val loading = loadingState.asStateFlow()

    fun fetchTokens(showLoading: Boolean) {
        viewModelScope.launch {
            // Loading is shown when nothing has been loaded yet or when asked for
            val isEmpty = (currencies.value ?: emptyList()).isEmpty()
            if (isEmpty || showLoading) {
                loadingState.value = true
            }
            val fetchBalanceResult = repository.getBalance()

            if (isEmpty || showLoading) {
                loadingState.value = false
            }

            // Any result other than Success posts nothing, so the previous list stays on screen.
            if (fetchBalanceResult is ApiResult.Success) {
                currenciesLiveData.postValue(fetchBalanceResult.data)
            }
        }
    }
}
