/*
 * Submits a comment or reply off the main flow. When the server returns a new comment id and the
 * current user has an id, it builds a CommentBean from the submitted text, images and the user's
 * profile and posts it as a CommentAdded event. Every successful response shows the success toast,
 * and a failure shows the server's message instead.
 */
package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.CoroutineBuilders
import unnamed.CoroutineConfig
import unnamed.FlowEventType

suspend fun BaseCommentViewModel.commentSubmit(
    topicId: String,
    dUid: String,
    parentCid: String?,
    isDiscovery: Boolean,
    text: String,
    imgs: String
) {
    val result = CoroutineBuilders.withContext(CoroutineConfig.DefaultScope) {
        submitCommentRemote(topicId, dUid, parentCid, isDiscovery, text, imgs)
    }
    if (result is ApiResult.Success) {
        val cid = result.data.data
        // A null id still counts as success: the toast shows, but no event is posted because there
        // is no id for the bean.
        if (cid == null) {
            showToast(BaseViewModel.getString2(social.cyberflow.zapry.R.string.community_replay_success))
            return
        }
        val info = PersonalUserInfoManager.instance.userInfo.value
        val userId = info.userId
        // With no user id, no bean is posted, but the success toast below still shows.
        if (userId != null) {
            val nick = info.nickname ?: ""
            val avatar = info.avatar ?: ""
            val bean = CommentBean().apply {
                id = cid
                // A comment with no parent gets pid "0".
                pid = parentCid ?: "0"
                this.text = text
                this.imgs = imgs
                // Stored in whole seconds, so 12,345 ms becomes 12.
                time = System.currentTimeMillis() / 1000L
                this.userId = userId
                this.nick = nick
                this.avatar = avatar
            }
            FlowEventManager.getInstance().postEvent(FlowEventType.CommentAdded(bean, topicId, dUid))
        }
    } else {
        showToast(result.message())
        return
    }
    showToast(BaseViewModel.getString2(social.cyberflow.zapry.R.string.community_replay_success))
}
