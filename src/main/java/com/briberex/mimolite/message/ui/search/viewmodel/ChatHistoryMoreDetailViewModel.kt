/*
 * Searches one conversation's stored messages for a keyword and publishes them as list rows for a
 * search detail screen. The database query and the case-insensitive digest filter run
 * synchronously on the caller's thread. A coroutine then builds each row from a trimmed snippet
 * plus the sender's nickname and avatar from userManager. It posts the finished list, optionally
 * headed by a count title, to results.
 */
package com.briberex.mimolite.message.ui.search.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.message.entity.ContactTitleItem
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem.ChatHistoryItem
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.CollectionUtils2
import unnamed.ChatListItem
import unnamed.AppLogger

class ChatHistoryMoreDetailViewModel : BaseViewModel() {
    /**
     * Replaced as a whole on each search, and holds an empty list when nothing matched.
     */
    val results = MutableLiveData<List<ChatListItem>>()

    fun searchChatHistory(
        conversationId: String,
        conversationType: ConversationType,
        keyword: String,
        hasTitle: Boolean
    ) {
        val messageList = mutableListOf<AbsMessage>()
        messageList.addAll(
            IMManager.instance
                .api
                .searchMsgFromDBByConversationId(
                    conversationId,
                    conversationType,
                    keyword,
                    -1,
                    400
                ).orEmpty().onEach {
                    AppLogger.log(
                        TAG,
                        "发这条消息的人：" + it.userCustomInfo?.customName
                    )
                }
                .filter {
                    // Keeps only messages whose displayed digest itself contains the keyword,
                    // ignoring case, which matches the indexOf check used for the snippet window
                    // below.
                    it.digestForDisplay.contains(
                        keyword,
                        true
                    )
                }
)
        AppLogger.log(
            TAG,
            "搜到的消息：$messageList"
        )

        viewModelScope.launch {
            val chatHistoryList = mutableListOf<ChatHistoryItem>()
            messageList.toList().forEach {
                AppLogger.log(
                    TAG,
                    "命中关键字的聊天记录：$it"
                )
                // Trim the digest to a window around the first keyword hit
                var digest = it.digestForDisplay
                val keywordIndex = digest.indexOf(keyword, ignoreCase = true)
                if (keywordIndex != -1) {
                    // The window runs from 10 characters before the hit to 5 after its end: a
                    // 3-character keyword at index 30 in a 100-character digest gives start 20 and
                    // end 38, shown as "..." + substring(20, 38) + "...". An ellipsis is added
                    // only on a side that was cut.
                    val start = maxOf(0, keywordIndex - 10)
                    val end = minOf(
                        digest.length,
                        keywordIndex + keyword.length + 5
                    )
                    digest = listOf(
                        if (start > 0) "..." else "",
                        digest.substring(start, end),
                        if (end < digest.length) "..." else ""
                    ).joinToString("")
                }

                // The nickname is resolved from the sender, the conversation and the message's
                // custom name, and a null result becomes an empty string in the row.
                val nickname = userManager.getLatestNickName(
                    it.from,
                    it.conversationId,
                    it.userCustomInfo?.customName
                )
                val userList = userManager.getUsers(
                    CollectionUtils2.singletonList(
                        it.from
                    ),
                    false
                )
                // The avatar comes from the first user returned for the sender's id.
                val avatarUrl = Uri.parse(userList.first().avatar)
                chatHistoryList += ChatHistoryItem(
                    0,
                    it.conversationId,
                    it.messageId,
                    conversationType,
                    nickname.orEmpty(),
                    avatarUrl,
                    digest,
                    keyword,
                    it.msgTime
                                                  )
            }
            // The title text carries the number of matched rows.
            val title = ContactTitleItem(
                getString2(
                    R.string.session_page_chat_history_related,
                    chatHistoryList.size
                                        )
                                        )
            val list = mutableListOf<ChatListItem>()
            // With no matches the list stays empty, so a title is never shown alone.
            if (chatHistoryList.isNotEmpty()) {
                if (hasTitle) {
                    list += title
                }
                list += chatHistoryList
            }
            // Assigning value needs the main thread, and viewModelScope runs on the main
            // dispatcher.
            results.value = list
        }
    }

    companion object {
        private const val TAG = "ChatHistoryMoreDetailViewModel"
    }

}
