/*
 * Loads and changes a tribe's app data through TribeRepository and hands the results to observers.
 * getCustomAppList, deleteCustomApp and getTribeInfo each launch a coroutine in viewModelScope and
 * wrap the request in runLoading. getDApps collects a repository flow and passes each state
 * through a private collector into recommendedApps. Results reach callers through LiveData
 * (customAppList, tribeInfo, or a per-call delete result) or through the shared flow.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.model.RecommAppsResult
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.common.network.retrofit.requestCatching
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger

class AppManagerViewModel : BaseViewModel() {

    private val tribeRepository = TribeRepository.getInstance()

    val customAppList = MutableLiveData<ApiResult<List<DApp>>>()
    /**
     * Created with no replay, so results emitted while nothing is collecting are not kept for
     * later collectors.
     */
    val recommendedApps = MutableSharedFlow<ApiResult<List<DApp>>>()
    val tribeInfo = MutableLiveData<TribeInfo?>()

    // Created but never read.
    private val unusedLiveData = MutableLiveData<Any>()

    /**
     * Page size is fixed at 20, and page and size are both sent as strings. Whatever
     * requestCatching returns, success or failure, is posted, so observers also see errors.
     */
    fun getCustomAppList(page: Int) {
        viewModelScope.launch {
            val res = runLoading {
                requestCatching {
                    tribeRepository.run {
                        val currentPage = page.toString()
                        val pageSize = 20.toString()

                        tribeService.getCustomAppList(
                            currentPage = currentPage,
                            pageSize = pageSize
                        )
                    }
                }
            }
            customAppList.postValue(res)
        }
    }

    /**
     * Each call returns a new LiveData that gets a single value once the request ends, so the
     * caller must observe the returned instance.
     */
    fun deleteCustomApp(id: String): MutableLiveData<Boolean> {
        val success = MutableLiveData<Boolean>()
        viewModelScope.launch {
            // Any other failure is logged and posts false to the returned LiveData.
            when (val res = runLoading { requestCatching { tribeRepository.tribeService.deleteDApp(id) } }) {
                is ApiResult.Success -> success.postValue(true)
                is ApiResult.Failure -> {
                    val exception = res.errorException()
                    // A NullDataException is treated as a successful delete.
                    if (exception is NullDataException) {
                        success.postValue(true)
                    } else {
                        AppLogger.e("AppManagerViewModel", "delete dapp exception: ${res.errorMessage()}")
                        success.postValue(false)
                    }
                }
                else -> success.postValue(false)
            }
        }

        return success;
    }

    fun getDApps() {
        viewModelScope.launch {
            // Collection runs until the repository flow completes or the ViewModel's scope is
            // cancelled.
            tribeRepository.getDApps(viewModelScope).collect(RecommendedAppsCollector(this@AppManagerViewModel))
        }
    }

    /**
     * Rewraps each untyped state as ApiResult<List<DApp>> and keeps the exception and error code
     * of the non-success cases.
     */
    private class RecommendedAppsCollector(
        private val viewModel: AppManagerViewModel,
    ) : FlowCollector<ApiResult<*>> {
        override suspend fun emit(state: ApiResult<*>) {
            // On success the data is cast to RecommAppsResult and null entries are dropped, so a
            // payload of [a, null, b] becomes [a, b].
            val result: ApiResult<List<DApp>> = when (state) {
                is ApiResult.Failure -> ApiResult.Failure(state.errorException())
                is ApiResult.Failure2 -> ApiResult.Failure2(state.errorException(), state.errorCode())
                is ApiResult.Empty -> ApiResult.Empty(state.errorException(), state.errorCode())
                is ApiResult.Success -> ApiResult.Success((state.requiredData() as RecommAppsResult).results.filterNotNull())
            }

            viewModel.recommendedApps.emit(result)
        }
    }

    fun getTribeInfo(tribeId: String) {
        viewModelScope.launch {
            val res = runLoading {
                tribeRepository.getTribeDetail(tribeId)
            }
            // A null result or missing data sets tribeInfo to null.
            tribeInfo.value = res?.data
        }
    }
}
