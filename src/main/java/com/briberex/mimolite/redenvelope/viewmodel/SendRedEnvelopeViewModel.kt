/*
 * Drives the send red envelope page. loadCurrencyList fills currencyState with the balance list
 * and a saved selection index, and createRed submits an order. Both launch in viewModelScope and
 * branch on the ApiResult cases. createRed wraps its request in runLoading and requestCatching,
 * while loadCurrencyList calls repository.getBalance directly. A successful order emits
 * ResetAction instead of changing state.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.redenvelope.api.ApiRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.SendRedEnvelopeRequest
import unnamed.SendRedEnvelopePageData
import unnamed.DefaultNameType
import unnamed.errorMessage
import unnamed.postMessage
import unnamed.toErrorMessage

class SendRedEnvelopeViewModel : BaseViewModel() {

    private val repository = ApiRepository.instance

    /**
     * Starts with an empty list and index 0, so observers have a value before loading finishes;
     * only a successful, non-empty balance result replaces it.
     */
    val currencyState = MutableStateFlow(SendRedEnvelopePageData(currencyList = listOf(), select = 0))
    val currencyFlow = currencyState.asStateFlow()

    fun createRed(params: SendRedEnvelopeRequest) {
        viewModelScope.launch {
            when (val result = runLoading { requestCatching { repository.api.createOrder(params.map) } }) {
                is ApiResult.Failure -> {
                    result.throwable.printStackTrace()
                    // Failure is logged and posted under errorMessage as a converted message,
                    // while Error and Empty show the server message as a toast.
                    postMessage(errorMessage, result.throwable.toErrorMessage())
                }

                is ApiResult.Error -> {
                    showToast(result.message)
                }

                is ApiResult.Empty -> {
                    showToast(result.message)
                }

                is ApiResult.Success -> {
                    // The Success data is not read; only the reset event is sent.
                    sendEvent(RedEnvelopeAction.ResetAction)
                }
            }
        }
    }

    fun loadCurrencyList() {
        viewModelScope.launch {
            when (val result = repository.getBalance()) {
                is ApiResult.Failure -> {
                    // Here a Failure is only logged, so the user sees nothing and currencyState
                    // keeps its previous value.
                    result.throwable.printStackTrace()
                }

                is ApiResult.Error -> {
                    showToast(result.message)
                }

                is ApiResult.Empty -> {
                    showToast(result.message)
                }

                is ApiResult.Success -> {
                    val currencies = result.data
                    // An empty list leaves the previous state untouched.
                    if (currencies.isNotEmpty()) {
                        val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId
                        val userPreference = userId?.let { DefaultNameType(it) }
                        // With no userId, no preference store is built and the index falls back to
                        // 0.
                        val index = userPreference?.getInt2("LAST_SEND_COIN_TYPE_INDEX", 0) ?: 0
                        // keep the saved selection inside the loaded list
                        val last = currencies.size - 1
                        // Example: saved index 5 with 3 currencies gives last 2, so page index 2.
                        val pageIndex = if (index > last) last else index
                        currencyState.value = SendRedEnvelopePageData(currencies, pageIndex)
                    }
                }

                else -> {}
            }
        }
    }

}
