package com.briberex.mimolite.community.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.entity.http.response.BannerShowResponse
import com.briberex.mimolite.common.entity.http.response.discover.DiscoverBannerResponse
import com.briberex.mimolite.common.network.retrofit.HttpResult
import com.briberex.mimolite.community.model.PageLoadState
import com.briberex.mimolite.community.ui.discover.util.DiscoverDataHolder
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.DiscoverBannerBundle
import unnamed.safeRun

class DiscoverViewModel : BaseCommunityViewModel() {

    /**
     * With useLocalCache, cached data may be posted first and then replaced by the network result,
     * so observers of banner can receive two values.
     */
    fun fetchBanner(useLocalCache: Boolean) {
        viewModelScope.launch {
            if (useLocalCache) {
                val cacheData = withContext(CoroutineConfig.DefaultScope) {
                    safeRun { DiscoverDataHolder.getData() }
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

            val bannerHttpResult = apiResults[0] as HttpResult<DiscoverBannerResponse>
            val bannerShowHttpResult = apiResults[1] as HttpResult<BannerShowResponse>
            // If either request fails, nothing is posted and the cache is left as is, so any
            // cached banner shown earlier stays on screen.
            val bannerResult = bannerHttpResult as? HttpResult.Success<DiscoverBannerResponse> ?: return@launch
            val bannerShowResult = bannerShowHttpResult as? HttpResult.Success<BannerShowResponse> ?: return@launch
            val discoverBannerBundle =
                DiscoverBannerBundle(bannerResult.value.data, bannerShowResult.value.data ?: emptyList())
            banner.postValue(discoverBannerBundle)
            // The cache is written only after both requests succeed, so the next cached read
            // returns this same bundle.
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
                topicRepository.getTopicList(
                    if (isBottomLoadMore) page else 1,
                    isRecommend,
                    type,
                    entrance,
                    ouid,
                    collect
                )
            }
            when (result) {
                is HttpResult.Success -> {
                    val list = result.value?.data?.list
                    if (isBottomLoadMore) {
                        if (result.value?.isSuccess == true) {
                            // After the increment, page - 1 is the page just loaded, which is what
                            // hasMore is checked against below.
                            page++
                            topicsResult.value = Pair(true, list ?: emptyList())
                        } else {
                            loadState.value = PageLoadState.PageCodeError
                            return@launch
                        }
                        loadState.value =
                            if (result.value?.data?.hasMore(page - 1) == true)
                                PageLoadState.PageSuccessHasMore else PageLoadState.PageSuccessNoMore
                    } else {
                        if (result.value?.isSuccess == true) {
                            // A successful refresh loaded page 1, so the next load-more must
                            // request page 2.
                            page = 2
                            topicsResult.value = Pair(false, list ?: emptyList())
                        } else {
                            loadState.value = PageLoadState.CodeError
                            // Only the refresh path shows a toast on a business error; a load-more
                            // error sets a page state only.
                            showToast(result.message())
                            return@launch
                        }
                        loadState.value =
                            if (result.value?.data?.hasMore(1) == true)
                                PageLoadState.SuccessHasMore else PageLoadState.SuccessNoMore
                    }
                }

                else -> {
                    loadState.value =
                        if (isBottomLoadMore) PageLoadState.PageNetworkFail else PageLoadState.NetworkFail
                }
            }
        }
    }
}
