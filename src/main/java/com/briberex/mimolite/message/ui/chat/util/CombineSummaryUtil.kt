/*
 * Builds the title of a chat records summary from the page args. Private chats combine the other
 * user's nickname with the current user's, while group and tribe room chats use the conversation
 * title, or a default group string when that title is empty.
 */
package com.briberex.mimolite.message.ui.chat.util

import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ext.suspendGetConversationTitle
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.UIChatType
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.ResourceUtils

object CombineSummaryUtil {

    suspend fun getTitle(args: ConversationPageArgs): String {
        // 生成标题
        val type = if (args.chatType.isGroup) { ConversationType.GROUP } else { ConversationType.PRIVATE }
        val conversationId = args.conversationId
        // This default title is kept when a group or tribe room title comes back empty.
        var title: String = ResourceUtils.getString(R.string.session_page_chat_records_group)
        when (args.chatType) {
            UIChatType.Private -> {
                // An unknown user gives an empty nickname instead of ending the call.
                val other = userManager.getUserInfo(conversationId)?.nickname ?: ""
                val self = userManager.currentUserInfo.nickname
                title = ResourceUtils.getString(R.string.session_page_chat_records_multiple, other, self)
            }
            UIChatType.Group,
            is UIChatType.TribeRoom -> {
                val groupName = suspendGetConversationTitle(type, conversationId)
                if (groupName.isNotEmpty()) {
                    title = ResourceUtils.getString(R.string.session_page_chat_records_single, groupName)
                }
            }
        }

        return title
    }

}
