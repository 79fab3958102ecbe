/*
 * Loads the discover page's banners and paginated topic lists and publishes the results through
 * LiveData. Banner loading can post a locally cached bundle first, then requests two banner
 * sources at the same time; it posts and stores a combined bundle only when both requests succeed.
 * Topic loading reads and advances the inherited page counter, pushes lists into topicsResult and
 * reports the outcome through loadState, with separate states for a refresh and a load-more.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.BannerShowResponse
import com.briberex.mimolite.common.entity.http.response.discover.DiscoverBannerResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.ui.discover.util.DiscoverDataHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.DiscoverBannerBundle
import unnamed.Catching
import unnamed.TopicListRequest

class DiscoverViewModel : CommunityViewModel() {
    private val banner = MutableLiveData<DiscoverBannerBundle>()
    val bannerData: LiveData<DiscoverBannerBundle> = banner

    fun fetchBanner(useLocalCache: Boolean) {
        viewModelScope.launch {
            if (useLocalCache) {
                // The cache read runs in the CoroutineConfig.DefaultScope context rather than the
                // launching one.
                val cacheData = withContext(CoroutineConfig.DefaultScope) {
                    Catching.runSafely { DiscoverDataHolder.getData() }
                }
                // 本地缓存不为空，先展示该缓存数据
                if (cacheData != null) {
                    banner.postValue(cacheData)
                }
            }
            // 无论是否展示了缓存，都从服务端拉取最新数据
            val apiResults = awaitAll(
                async { DiscoverHolder.requestDiscoverBanner() },
                async { DiscoverHolder.requestCommunityBanner() }
            )

            // awaitAll returns results in argument order, so index 0 is the discover banner and
            // index 1 the community banner.
            val bannerHttpResult = apiResults[0] as ApiResult<DiscoverBannerResponse>
            val bannerShowHttpResult = apiResults[1] as ApiResult<BannerShowResponse>
            // If either request is not a Success, the coroutine returns without posting or caching
            // anything, so a cached bundle already posted stays on screen.
            val bannerResult = bannerHttpResult as? ApiResult.Success<DiscoverBannerResponse> ?: return@launch
            val bannerShowResult = bannerShowHttpResult as? ApiResult.Success<BannerShowResponse> ?: return@launch
            val discoverBannerBundle =
                DiscoverBannerBundle(bannerResult.data.data, bannerShowResult.data.data ?: emptyList())
            banner.postValue(discoverBannerBundle)
            // The bundle is stored after posting so that a later call with useLocalCache can show
            // it.
            DiscoverDataHolder.setData(discoverBannerBundle)
        }
    }

    fun getTopicList(
        isBottomLoadMore: Boolean,
        isRecommend: Int,
        type: Int,
        entrance: Int,
        ouid: String,
        collect: Boolean?
    ) {
        viewModelScope.launch {
            val result = withContext(CoroutineConfig.DefaultScope) {
                TopicListRequest(
                    if (isBottomLoadMore) page else 1,
                    tribeId,
                    isRecommend,
                    type,
                    entrance,
                    ouid,
                    collect
                ).request()
            }
            when (result) {
                is ApiResult.Success -> {
                    val list = result.data?.data?.list
                    if (isBottomLoadMore) {
                        if (result.data?.isSuccess == true) {
                            // The counter advances before the hasMore check. For example, after
                            // page 3 loads, page becomes 4 and hasMore(3) is asked about the page
                            // just loaded.
                            page++
                            topicsResult.value = Pair(true, list ?: mutableListOf())
                        } else {
                            loadState.value = PageLoadState.PageCodeError
                            return@launch
                        }
                        loadState.value =
                            if (result.data?.data?.hasMore(page - 1) == true)
                                PageLoadState.PageSuccessHasMore else PageLoadState.PageSuccessNoMore
                    } else {
                        if (result.data?.isSuccess == true) {
                            // The refresh loaded page 1, so the next load-more requests page 2.
                            page = 2
                            topicsResult.value = Pair(false, list ?: mutableListOf())
                        } else {
                            loadState.value = PageLoadState.CodeError
                            // Only a failed refresh shows a toast; a failed load-more only sets
                            // PageCodeError.
                            showToast(result.errorMessage())
                            return@launch
                        }
                        loadState.value =
                            if (result.data?.data?.hasMore(1) == true)
                                PageLoadState.SuccessHasMore else PageLoadState.SuccessNoMore
                    }
                }

                else -> {
                    // Any non-Success result leaves page unchanged, so retrying a load-more asks
                    // for the same page again.
                    loadState.value =
                        if (isBottomLoadMore) PageLoadState.PageNetworkFail else PageLoadState.NetworkFail
                }
            }
        }
    }
}
