/*
 * Loads one page of a token's balance log for a given year, and the details of a single
 * transaction. Each result is posted to its own LiveData as an ApiResult. Both loads launch in
 * viewModelScope and wrap the API call in requestCatching. Only the details load also goes through
 * runLoading.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.LogDetail
import com.briberex.mimolite.redenvelope.viewmodel.model.LogPage
import kotlinx.coroutines.launch

class LogsViewModel : BaseViewModel() {

    val repository = ApiRepository.instance

    val logsLiveData = MutableLiveData<ApiResult<LogPage>>()

    /**
     * Built lazily, so it exists only once something reads it, either an observer or loadDetails
     * when it posts.
     */
    val logDetailsLiveData by lazy {
        MutableLiveData<ApiResult<LogDetail>>()
    }

    /**
     * page and year go straight to getBalanceLog; the token supplies the chain code and, when not
     * empty, the contract.
     */
    fun getLogs(page: Int, token: CoinKey, year: Int) {
        viewModelScope.launch {
            val result = requestCatching {
                // An empty contract is sent as no contract at all
                val contract = token.contract.ifEmpty { null }

                repository.api.getBalanceLog(page, token.chainCode, year, contract)
            }
            // postValue lets the result be set from any thread; if several calls finish before the
            // main thread runs, observers may see only the last.
            logsLiveData.postValue(result)
        }
    }

    fun loadDetails(type: Int, orderId: String) {
        viewModelScope.launch {
            val result = runLoading {
                requestCatching {
                    repository.api.getTransactionInfo(orderId, type)
                }
            }
            logDetailsLiveData.postValue(result)
        }
    }
}
