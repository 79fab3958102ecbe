/*
 * Builds the chat-history section of a search result from messages that match a keyword. Matching
 * messages are grouped by conversation, and each conversation becomes one ChatHistoryItem. That
 * item shows a count text when several messages matched, or a trimmed snippet around the keyword
 * when only one did. Items are bucketed as private, Group-section group or everything else, joined
 * in that order, and appended to the caller's list, which is changed in place.
 */
package com.briberex.mimolite.message.ui.search.viewmodel

import android.content.Context
import com.briberex.mimolite.message.ext.suspendGetFinalNotificationTitle
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R
import unnamed.CheckableItem
import unnamed.ChatListItem
import com.briberex.mimolite.message.manager.GroupTypeManager
import com.briberex.mimolite.message.ui.search.viewmodel.SearchContactAndMsgViewModel.Companion.buildContactSection
import android.net.Uri

suspend fun SearchContactAndMsgViewModel.generateSearchResultList(
    chatHistoryList: List<AbsMessage>,
    searchResultItemList: MutableList<ChatListItem>,
    context: Context,
    showMoreChatHistory: Boolean,
    keyword: String,
) {
    // The three buckets fix the section order. Within each bucket, items keep the order in which
    // groupBy first met each conversation id in chatHistoryList.
    val sortedPrivateList = mutableListOf<BaseConversationListItem.ChatHistoryItem>()
    val sortedGroupList = mutableListOf<BaseConversationListItem.ChatHistoryItem>()
    val sortedServiceList = mutableListOf<BaseConversationListItem.ChatHistoryItem>()
    // This match on the content text ignores case, as does the snippet search below.
    val groupedHistory = chatHistoryList
        .filter { it.content.toString().contains(keyword, ignoreCase = true) }
        .groupBy { it.conversationId }

    groupedHistory.forEach { entry ->
        val cid = entry.key
        val messageList = entry.value
        // groupBy never yields an empty list, so first() cannot throw. The first message supplies
        // the type, id, time and title for the whole conversation.
        val firstMessage = messageList.first()
        val conversationType = firstMessage.conversationType!!
        val conversation = IMManager.instance.api.getConversation(
            conversationType,
            cid,
            false
        )!!

        // True when more than one matching message falls in this conversation; it also makes the
        // item type 1 instead of 0.
        val isMultipleCids = messageList.size > 1
        val messageDigest = if (isMultipleCids) {
            context.getString(
                R.string.session_page_chat_history_related,
                messageList.size.toString()
            )
        } else {
            var digestForDisplay = firstMessage.digestForDisplay
            val keywordPos =
                digestForDisplay.indexOf(keyword, ignoreCase = true)  // 忽略大小写查找关键字位置
            if (keywordPos != -1) {
                // Example: a 30-character digest with a 4-character keyword at index 15 gives
                // start 5 and end min(30, 24) = 24, so the text is "..." plus characters 5 to 23
                // plus "...".
                val contextLength = 10
                val start = maxOf(0, keywordPos - contextLength)
                val end = minOf(digestForDisplay.length, keywordPos + keyword.length + 5)  // 确保不越界
                val prefix = if (start > 0) "..." else ""
                val suffix = if (end < digestForDisplay.length) "..." else ""
                digestForDisplay = prefix + digestForDisplay.substring(start, end) + suffix
            }
            digestForDisplay
        }

        // Private chats, and groups that GroupTypeManager puts in the Group section, show the
        // conversation's name. Every other conversation uses the suspending notification title of
        // its first message.
        val name =
            if (conversationType == ConversationType.PRIVATE || (conversationType == ConversationType.GROUP && GroupTypeManager.instance.getSection(
                    cid
                ) == unnamed.ConversationType.Group)
            ) {
                conversation.getName().toString()
            } else {
                firstMessage.suspendGetFinalNotificationTitle()
            }

        val item = BaseConversationListItem.ChatHistoryItem(
            type = if (isMultipleCids) 1 else 0,
            conversationId = cid,
            msgId = firstMessage.messageId,
            conversationType = conversationType,
            name = name,
            avatar = conversation.avatar ?: Uri.EMPTY,
            messageForDisplay = messageDigest,
            keyword = keyword,
            timestamp = firstMessage.msgTime
        )

        // The same section test used for the name decides the bucket, so a GROUP conversation
        // outside the Group section goes with the service items.
        when {
            conversationType == ConversationType.PRIVATE -> {
                sortedPrivateList.add(item)
            }

            conversationType == ConversationType.GROUP && GroupTypeManager.instance.getSection(cid) == unnamed.ConversationType.Group -> {
                sortedGroupList.add(item)
            }

            else -> {
                sortedServiceList.add(item)
            }
        }
    }
    val sortedChatHistoryList = mutableListOf<BaseConversationListItem.ChatHistoryItem>().apply {
        addAll(sortedPrivateList)
        addAll(sortedGroupList)
        addAll(sortedServiceList)
    }

    // The section is appended after any sections already in the caller's list rather than
    // returned.
    searchResultItemList.addAll(
        buildContactSection(
            R.string.session_page_chat_history,
            context,
            sortedChatHistoryList,
            showMoreChatHistory,
            CheckableItem(showMoreChatHistory),
        ),
    )
}
