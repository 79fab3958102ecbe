/*
 * Loads one page of comments off the main flow, stamps each comment and child reply with the given
 * ids, and publishes the list, page cursor and load state to the view model's observable fields. A
 * bottom load-more uses the Page* states and advances the page counter; a fresh load resets the
 * counter and uses the plain states. getCommentListRemote reads page, so page must change only
 * after a successful response.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.community.model.PageLoadState
import unnamed.CoroutineBuilders
import unnamed.CoroutineConfig
import unnamed.PraiseUserPage

suspend fun BaseCommentViewModel.getCommentList(
    isBottomLoadMore: Boolean,
    did: String,
    duid: String,
    gcid: String,
    hotComment: Int,
    replyPid: String
) {
    val result = CoroutineBuilders.withContext(CoroutineConfig.DefaultScope) {
        getCommentListRemote(isBottomLoadMore, did, duid, gcid, hotComment)
    }
    if (result is ApiResult.Success) {
        val data = result.data
        val list = data?.data?.comments
        // Each comment gets gcid and each child reply gets replyPid before anything is published;
        // a null list skips this step and is published as an empty list.
        list?.forEach { item ->
            item.gcid = gcid
            item.childComments?.list?.forEach { child ->
                child.replayPid = replyPid
            }
        }
        if (isBottomLoadMore) {
            if (data?.isSuccess == true) {
                // Advances only on success, so a failed load-more asks for the same page again,
                // since getCommentListRemote sends page unchanged for load-more.
                page++
                commentsResult.value = Pair(true, list ?: emptyList())
                loadState.value = if (data?.data?.hasMore() == true) {
                    PageLoadState.PageSuccessHasMore
                } else {
                    PageLoadState.PageSuccessNoMore
                }
            } else {
                loadState.value = PageLoadState.PageCodeError
            }
        } else {
            if (data?.isSuccess == true) {
                // A fresh load always requests page 1, so the next load-more must request page 2.
                page = 2
                // The first element is false here and true on load-more, which marks whether the
                // list is a further page or a first page.
                commentsResult.value = Pair(false, list ?: emptyList())
                loadState.value = if (data?.data?.hasMore() == true) {
                    PageLoadState.SuccessHasMore
                } else {
                    PageLoadState.SuccessNoMore
                }
                if (commentCounter == null) {
                    commentCounter = PraiseUserPage()
                }
                commentCounter?.let { counter ->
                    if (counter.total != data?.data?.count) {
                        loading.value = true
                    }
                }
            } else {
                loadState.value = PageLoadState.CodeError
                showToast(result.message())
            }
        }
    } else {
        // Every non-Success result counts as a network failure, and load-more picks the page
        // variant.
        loadState.value = if (isBottomLoadMore) PageLoadState.PageNetworkFail else PageLoadState.NetworkFail
    }
}
