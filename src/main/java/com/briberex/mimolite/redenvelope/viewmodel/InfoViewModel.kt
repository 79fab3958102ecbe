/*
 * Fetches red envelope info and submits receive requests through the shared ApiRepository, each in
 * a viewModelScope coroutine whose requestCatching result, an ApiResult, is posted to LiveData.
 * Info results go to infoLiveData; receive results go to a LiveData that receive itself returns,
 * with the request also wrapped in runLoading.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.viewmodel.model.ReceiveResult
import com.briberex.mimolite.redenvelope.viewmodel.model.RedEnvelopeInfo
import kotlinx.coroutines.launch

class InfoViewModel : BaseViewModel() {


    private val repository: ApiRepository = ApiRepository.instance

    private val _infoLiveData: MutableLiveData<ApiResult<RedEnvelopeInfo>> by lazy {
        MutableLiveData<ApiResult<RedEnvelopeInfo>>()
    }
    val infoLiveData: LiveData<ApiResult<RedEnvelopeInfo>> get() = _infoLiveData

    private val receiveLiveData: MutableLiveData<ApiResult<ReceiveResult>> by lazy {
        MutableLiveData<ApiResult<ReceiveResult>>()
    }


    fun getInfo(page: Int, packType: Int, orderId: String) {
        viewModelScope.launch {
            val result = requestCatching {
                // The API takes orderId first, then page and packType, unlike this method's
                // parameter order.
                repository.api.getRedEnvelopeInfo(orderId, page, packType)
            }
            // If two results post before the main thread runs, observers see only the last.
            _infoLiveData.postValue(result)
        }
    }

    /**
     * Returns the same LiveData instance on every call, and its value arrives only after this
     * method returns.
     */
    fun receive(morderNo: String): MutableLiveData<ApiResult<ReceiveResult>> {
        viewModelScope.launch {
            val result =  runLoading {
                requestCatching {
                    repository.api.receiveAward(morderNo)
                }
            }
            receiveLiveData.postValue(result)
        }
        return receiveLiveData
    }

}
