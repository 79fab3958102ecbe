package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.message.manager.GroupTypeManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem.ConversationListItem
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.IMApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import unnamed.AppLogger
import unnamed.ConversationListLiveData
import unnamed.ConversationType
import unnamed.FriendRelationPreference

/**
 * What one pass over the SDK's conversations gives: chat-tab rows, the folded "more messages" rows,
 * tribe rows and tribe unread sums.
 */
class ConversationFilterResult(
    val conversations: List<ConversationListItem>,
    val tribeItems: List<IConversationListItemLite>,
    val tribeUnreads: Map<String, Int>,
    val moreMessages: List<ConversationListItem> = emptyList()
)

/** The SDK hands conversations over untyped; each element is one [AbsConversation]. */
fun mapConversation(item: Any?): AbsConversation = item as AbsConversation

/**
 * Holds the conversation list shown on the chat tab, the tribe conversations the tribe pages read
 * and the unread counts summed per tribe. Everything is rebuilt from the IM SDK's local store.
 */
class ConversationListRepository private constructor() {

    private val conversations = MutableStateFlow<List<BaseConversationListItem>?>(null)
    private val moreMessages = MutableStateFlow<List<ConversationListItem>?>(null)
    private val tribeItems = MutableStateFlow<List<IConversationListItemLite>?>(null)
    private val tribeUnreads = MutableStateFlow<Map<String, Int>?>(null)

    /**
     * Null until the first load; then the chat-tab rows, topped first, newest first, and last the
     * one "more messages" row ([BaseConversationListItem.MoreItem]) when some chats are folded.
     */
    val conversationsState: StateFlow<List<BaseConversationListItem>?> = conversations.asStateFlow()

    /** The folded chats the "more messages" page lists, in the same order. */
    val moreMessagesState: StateFlow<List<ConversationListItem>?> = moreMessages.asStateFlow()

    val liteItemsState: ConversationListLiveData<List<IConversationListItemLite>> = StateLiveData(tribeItems)

    val unreadCountsState: ConversationListLiveData<Map<String, Int>> = StateLiveData(tribeUnreads)

    fun getImApi(): IMApi = IMManager.instance.api

    /** Shows what the SDK already keeps locally. */
    suspend fun loadFromCache() {
        refreshConversations()
    }

    /** Reads the SDK's conversations again and publishes the sorted rows. */
    suspend fun refreshConversations() {
        val result = sortAndFilterMessages(getImApi().getConversationList().asSequence())
        AppLogger.log(TAG, "refresh ${result.conversations.size} tribe=${result.tribeItems.size}")
        conversations.value = if (result.moreMessages.isEmpty()) result.conversations
            else result.conversations + BaseConversationListItem.MoreItem.ROW
        moreMessages.value = result.moreMessages
        tribeItems.value = result.tribeItems
        tribeUnreads.value = result.tribeUnreads
    }

    /**
     * Splits tribe channels from the chat tab's private chats and groups, and folds the private
     * chats with people the app has recorded as strangers (not friends: [FriendRelationPreference]
     * holds 0 for them) into "more messages"; orders topped rows first (latest topped on top), the
     * rest by the time of their last message, newest first. A folded row carries its topped state
     * as its enabled flag, which the "more messages" page reads.
     */
    fun sortAndFilterMessages(entities: Sequence<AbsConversation>): ConversationFilterResult {
        val groupTypes = GroupTypeManager.instance
        val chats = ArrayList<Pair<AbsConversation, ConversationListItem>>()
        val folded = ArrayList<Pair<AbsConversation, ConversationListItem>>()
        val tribes = ArrayList<ConversationListItem>()
        val unreads = HashMap<String, Int>()
        for (conversation in entities) {
            val time = conversation.lastMessage?.msgTime ?: 0L
            val item = ConversationListItem.ConversationItemFactory
                .fromConversation(conversation, time, true, null) ?: continue
            if (groupTypes.getSection(conversation.id) == ConversationType.TribeChannel) {
                tribes.add(item)
                val tribeId = groupTypes.getString(conversation.id)
                if (tribeId.isNotEmpty()) {
                    unreads[tribeId] = (unreads[tribeId] ?: 0) + item.unread
                }
            } else if (groupTypes.getSection(conversation.id) == ConversationType.Single &&
                FriendRelationPreference.getInt2(conversation.id, -1) == 0) {
                folded.add(conversation to item.copy(enabled = conversation.isTop))
            } else {
                chats.add(conversation to item)
            }
        }
        val order = compareByDescending<Pair<AbsConversation, ConversationListItem>> { it.first.isTop }
            .thenByDescending { if (it.first.isTop) it.first.topTimeInMs else 0L }
            .thenByDescending { it.second.timestamp }
        return ConversationFilterResult(chats.sortedWith(order).map { it.second },
            tribes.sortedByDescending { it.timestamp }, unreads, folded.sortedWith(order).map { it.second })
    }

    /** A read-only view of a state flow in the shape the component service hands out. */
    private class StateLiveData<T>(private val state: StateFlow<T?>) : ConversationListLiveData<T> {
        override val value: T?
            get() = state.value

        override suspend fun collect(collector: FlowCollector<T?>) {
            state.collect(collector)
        }
    }

    companion object {
        private const val TAG = "ConversationListRepository"

        private val INSTANCE: ConversationListRepository by lazy { ConversationListRepository() }

        @JvmStatic
        fun getInstance(): ConversationListRepository = INSTANCE
    }
}
