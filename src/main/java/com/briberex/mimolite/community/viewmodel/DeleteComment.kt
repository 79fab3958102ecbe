/*
 * Deletes a comment off the main flow. On success it posts a CommentDeleted event that carries
 * commentId, id and parentCid. On failure it shows the server's message and posts nothing.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CoroutineBuilders
import unnamed.CoroutineConfig
import unnamed.FlowEventType

suspend fun BaseCommentViewModel.deleteComment(
    topicId: String,
    dUid: String,
    commentId: String,
    parentCid: String?,
    id: String,
    isDiscovery: Boolean
) {
    val result = CoroutineBuilders.withContext(CoroutineConfig.DefaultScope) {
        // Only the topic, dUid, commentId and flag reach the server; parentCid and id go only into
        // the event.
        deleteCommentRemote(
            topicId, dUid, commentId, isDiscovery
        )
    }
    if (result is ApiResult.Success) {
        FlowEventManager.getInstance()
            .postEvent(FlowEventType.CommentDeleted(topicId, dUid, commentId, parentCid, id))
    } else {
        showToast(result.message())
    }
}
