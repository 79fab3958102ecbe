/*
 * Fetches one page of topics for a CommunityViewModel, then sets topicsResult and loadState from
 * the reply. A refresh asks for page 1 and sets the next page to 2; a bottom load asks for the
 * stored page and advances it on success.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.community.model.PageLoadState
import kotlinx.coroutines.withContext
import unnamed.CoroutineConfig
import unnamed.TopicListRequest

/**
 * 统一的帖子列表情况处理
 */
suspend fun CommunityViewModel.loadTopicList(
    isBottomLoadMore: Boolean,
    isRecommend: Int,
    type: Int,
    entrance: Int,
    ouid: String?,
    collect: Boolean?
) {
    val result = withContext(CoroutineConfig.DefaultScope) {
        // This local page shadows the receiver's counter; e.g. a stored page of 3 gives 3 for a
        // bottom load and 1 otherwise.
        val page = if (isBottomLoadMore) page else 1
        TopicListRequest(page, tribeId, isRecommend, type, entrance, ouid, collect).request()
    }
    if (result is ApiResult.Success) {
        val body = result.data
        val response = body?.data?.list

        if (isBottomLoadMore) {
            if (body?.isSuccess == true) {
                page++
                topicsResult.value = Pair(true, response ?: mutableListOf())
                // page was just advanced, so page - 1 is the page that was loaded.
                loadState.value = if (body?.data?.hasMore(page - 1) == true) PageLoadState.PageSuccessHasMore
                else PageLoadState.PageSuccessNoMore
            } else {
                loadState.value = PageLoadState.PageCodeError
            }
        } else {
            if (body?.isSuccess == true) {
                page = 2
                topicsResult.value = Pair(false, response ?: mutableListOf())
                loadState.value = if (body?.data?.hasMore(1) == true) PageLoadState.SuccessHasMore
                else PageLoadState.SuccessNoMore

            } else {
                loadState.value = PageLoadState.CodeError
                // Only the refresh path shows a toast on a failed reply.
                showToast(result.errorMessage())
            }
        }
    } else {
        loadState.value = if (isBottomLoadMore) PageLoadState.PageNetworkFail else PageLoadState.NetworkFail
    }
}
