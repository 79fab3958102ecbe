/*
 * Drives a discovery feed. Topics and a banner bundle are loaded through helpers that receive this
 * view model, and the results reach the UI through read-only LiveData backed by private holders.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.community.model.PageLoadState
import kotlinx.coroutines.launch
import unnamed.DiscoverBannerBundle

class DiscoverViewModel : BaseCommunityViewModel() {
    var page = 1
    private val topicsResult = MutableLiveData<Pair<Boolean, MutableList<TopicBean>>>()
    val topicsResultData: LiveData<Pair<Boolean, MutableList<TopicBean>>> = topicsResult

    private val loadState = MutableLiveData<PageLoadState>()
    val loadStateData: LiveData<PageLoadState> = loadState

    private val banner = MutableLiveData<DiscoverBannerBundle>()
    val bannerData: LiveData<DiscoverBannerBundle> = banner

    fun loadTopics(isLoadMore: Boolean, isRefreshBanner: Boolean) {
        viewModelScope.launch {
            fetchDiscoverTopics(isLoadMore, this@DiscoverViewModel)
        }.run {
            // Only the topic job is registered in pendingTasks; the banner job is not.
            pendingTasks.add(this)
        }
        // The banner is fetched only on a first load or a refresh, never when a page is appended;
        // isRefreshBanner is passed on to fetchBanner.
        if (!isLoadMore) {
            viewModelScope.launch {
                fetchBanner(isRefreshBanner, this@DiscoverViewModel)
            }
        }
    }

}
