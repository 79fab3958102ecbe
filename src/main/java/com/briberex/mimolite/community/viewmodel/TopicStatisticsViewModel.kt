/*
 * Fetches statistics for the current tribe and publishes them through LiveData. The request runs
 * on the IO dispatcher within viewModelScope, so clearing the view model cancels it, and the
 * result is handled back on the main thread, where setting value is allowed. Successful data
 * updates observers; other results show a toast.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.TribeStatisticsRequester

class TopicStatisticsViewModel : BaseCommunityViewModel() {

    val mutableStatistics = MutableLiveData<TribeCommunityStatisticsResponse.TribeCommunityData>()
    val statistics: LiveData<TribeCommunityStatisticsResponse.TribeCommunityData> = mutableStatistics

    fun loadTribeCommunityStatistics() {
        viewModelScope.launch {
            // The tribe id is also read on the IO thread, before the requester is built.
            val rs = withContext(Dispatchers.IO) {
                val tribeId = getTribeId()
                TribeStatisticsRequester(tribeId).request()
            }

            when(rs) {
                is ApiResult.Success -> {
                    val data = rs.value.data
                    // A success without data keeps the previous value, so observers are not
                    // notified.
                    if (data != null) {
                        mutableStatistics.value = data
                    }
                }
                is ApiResult.Failure -> {
                    showToast(rs.errorMessage())
                }
                else -> {
                    showToast(rs.errorMessage())
                }
            }
        }
    }
}
