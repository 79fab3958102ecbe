package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import unnamed.ConversationEvent

/**
 * The chat screen's multi-select mode (picking messages to forward or delete), shared by the chat and its
 * overlay (`MultiSelectOverlappedFragment`): both take it from the activity.
 */
class MultiSelectOverlappedViewModel : ViewModel() {
    private val _viewMode = MutableStateFlow(false)

    /** True while messages are being picked: the overlay shows. */
    val viewMode: StateFlow<Boolean> = _viewMode

    /** What the picked messages are to undergo (forward, recall); the chat screen acts on each. */
    val selectionEvents = MutableSharedFlow<ConversationEvent>()

    /** The title while messages are picked; the chat's title bar shows it. */
    val selectionState = MutableSharedFlow<CharSequence>()

    /** The overlay's title (the chat's name). */
    val title = MutableStateFlow<CharSequence>("")

    /** The ids of the picked messages, in the order picked. */
    val selectedItems = MutableStateFlow<List<String>>(emptyList())

    /** Enters or leaves multi-select mode, with nothing picked. */
    fun setViewMode(selecting: Boolean) {
        selectedItems.value = emptyList()
        _viewMode.value = selecting
    }

    /** Picks the message [messageId], or puts it back when it was picked. */
    fun toggle(messageId: String) {
        val picked = selectedItems.value
        selectedItems.value = if (messageId in picked) picked - messageId else picked + messageId
    }

    /** Hands [event] on to the chat screen, which forwards or deletes the messages it names. */
    fun sendEvent(event: ConversationEvent) {
        viewModelScope.launch { selectionEvents.emit(event) }
    }
}
