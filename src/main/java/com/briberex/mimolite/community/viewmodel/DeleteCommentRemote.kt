/*
 * Reuses CommentSubmitRequest with commentId in the parent-id slot and null text and images. The
 * final argument is 1, where submitCommentRemote passes null.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.entity.http.response.community.CommentSubmitResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CommentSubmitRequest

suspend fun BaseCommunityViewModel.deleteCommentRemote(
    topicId: String,
    dUid: String,
    commentId: String,
    isDiscovery: Boolean
): ApiResult<CommentSubmitResponse> {
    return CommentSubmitRequest(
        topicId,
        dUid,
        commentId,
        isDiscovery,
        null,
        null,
        getTribeId(),
        1
    ).request()
}
