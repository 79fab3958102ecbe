/*
 * Sends the comment list request with page 1 for a fresh load and the view model's current page
 * for a load-more, and passes the remaining filters through unchanged.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.entity.http.response.community.CommentListResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CommentListRequester

suspend fun BaseCommentViewModel.getCommentListRemote(
    isBottomLoadMore: Boolean,
    did: String,
    duid: String,
    gcid: String,
    hotComment: Int
): ApiResult<CommentListResponse> {
    val reqPage = if (isBottomLoadMore) page else 1
    return CommentListRequester(
        reqPage,
        did,
        hotComment,
        duid,
        gcid
    ).request()
}
