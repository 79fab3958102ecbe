/*
 * Builds notification titles for messages. Both message extensions ask the IM API for a
 * conversation title and pass it through toFinalNotificationTitle. That function puts the tribe
 * name in front for group and tribe conversations. The local version uses the message's own
 * conversation and allows remarks. The push version skips remarks.
 */
package com.briberex.mimolite.message.ext

import com.briberex.mimolite.message.manager.GroupTypeManager
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.CloseUtil
import unnamed.ConversationKind

suspend fun AbsMessage.suspendGetFinalNotificationTitle(): String {
    val conversationType = conversationType ?: return ""
    val conversationId = conversationId

    val title =
        IMManager.instance.api.suspendGetConversationTitle(
            conversationType, conversationId, content, true
        )
    return title.toFinalNotificationTitle(conversationId)
}

suspend fun AbsMessage.suspendGetPushTitleToBeSent(): String {
    val conversationType = conversationType ?: return ""
    // In a private chat the title is looked up by the sender id, and that same id is what gets
    // checked for a group kind below.
    val conversationId = if (conversationType == ConversationType.PRIVATE) {
        from
    } else {
        conversationId
    }

    val title =
        IMManager.instance.api.suspendGetConversationTitle(
            conversationType, conversationId, useRemark = false
        )
    return title.toFinalNotificationTitle(conversationId)
}

suspend fun String.toFinalNotificationTitle(conversationId: String): String {
    // Only Group and Tribe conversation kinds get a prefix; any other kind returns the title
    // unchanged.
    if (CloseUtil.conversationKindOf(conversationId).let { it == ConversationKind.Group || it == ConversationKind.Tribe }) {
        // 群会话：在标题前加上所属部落的名称
        val groupId = GroupTypeManager.instance.getString(conversationId)
        // A missing group id or an empty tribe name falls back to the plain title. Otherwise tribe
        // "A" and title "B" give "A[B]".
        if (groupId.isEmpty()) {
            return this
        }
        val tribeName = ARouter.getInstance().navigation(TribeComponentService::class.java)
            .suspendGetTribeName(groupId)

        if (tribeName.isNullOrEmpty()) {
            return this
        }
        return "${tribeName}[${this}]"
    }
    return this
}
