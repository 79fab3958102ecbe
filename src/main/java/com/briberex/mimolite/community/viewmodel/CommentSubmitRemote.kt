package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.entity.http.response.community.CommentSubmitResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CommentSubmitRequest

/**
 * Posts a new comment or reply through CommentSubmitRequest; the final null action argument marks
 * this as a submit rather than a delete.
 */
suspend fun BaseCommunityViewModel.submitCommentRemote(
    topicId: String,
    dUid: String,
    parentCid: String?,
    isDiscovery: Boolean,
    text: String,
    imgs: String
): ApiResult<CommentSubmitResponse> {
    // The tribe id is read from the view model at call time, not passed in by the caller.
    return CommentSubmitRequest(
        topicId,
        dUid,
        parentCid,
        isDiscovery,
        text,
        imgs,
        getTribeId(),
        null
    ).request()
}
