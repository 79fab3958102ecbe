package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.message.ui.chat.item.BaseConversationListItem.ConversationListItem
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/** The "more messages" page: the chats the conversation list folds away, from the list's repository. */
class MoreMessageViewModel : ViewModel() {

    /** Where the folded chats come from; a new pass over the SDK's conversations updates it. */
    class ConversationStore(private val repository: ConversationListRepository) {
        val conversations: Flow<List<ConversationListItem>> = repository.moreMessagesState.filterNotNull()
    }

    private val repository: ConversationListRepository get() = ConversationListRepository.getInstance()

    val conversationStore = ConversationStore(repository)

    /** Reads the SDK's conversations again (after a clear or a pin, and on each return to the page). */
    fun loadConversations() {
        viewModelScope.launch(Dispatchers.IO) {
            repository.refreshConversations()
        }
    }
}
