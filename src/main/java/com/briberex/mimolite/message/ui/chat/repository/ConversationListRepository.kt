package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.common.entity.IConversationListItemLite
import com.briberex.mimolite.message.manager.GroupTypeManager
import com.briberex.mimolite.message.manager.IMManager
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

/** What one pass over the SDK's conversations gives: chat-tab rows, tribe rows and tribe unread sums. */
class ConversationFilterResult(
    val conversations: List<ConversationListItem>,
    val tribeItems: List<IConversationListItemLite>,
    val tribeUnreads: Map<String, Int>
)

/** The SDK hands conversations over untyped; each element is one [AbsConversation]. */
fun mapConversation(item: Any?): AbsConversation = item as AbsConversation

/**
 * Holds the conversation list shown on the chat tab, the tribe conversations the tribe pages read
 * and the unread counts summed per tribe. Everything is rebuilt from the IM SDK's local store.
 */
class ConversationListRepository private constructor() {

    private val conversations = MutableStateFlow<List<ConversationListItem>?>(null)
    private val tribeItems = MutableStateFlow<List<IConversationListItemLite>?>(null)
    private val tribeUnreads = MutableStateFlow<Map<String, Int>?>(null)

    /** Null until the first load; then the chat-tab rows, topped first, newest first. */
    val conversationsState: StateFlow<List<ConversationListItem>?> = conversations.asStateFlow()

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
        conversations.value = result.conversations
        tribeItems.value = result.tribeItems
        tribeUnreads.value = result.tribeUnreads
    }

    /**
     * Splits tribe channels from the chat tab's private chats and groups, orders topped rows first
     * (latest topped on top), the rest by the time of their last message, newest first.
     */
    fun sortAndFilterMessages(entities: Sequence<AbsConversation>): ConversationFilterResult {
        val groupTypes = GroupTypeManager.instance
        val chats = ArrayList<Pair<AbsConversation, ConversationListItem>>()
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
            } else {
                chats.add(conversation to item)
            }
        }
        val sorted = chats.sortedWith(
            compareByDescending<Pair<AbsConversation, ConversationListItem>> { it.first.isTop }
                .thenByDescending { if (it.first.isTop) it.first.topTimeInMs else 0L }
                .thenByDescending { it.second.timestamp }
        ).map { it.second }
        return ConversationFilterResult(sorted, tribes.sortedByDescending { it.timestamp }, unreads)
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
