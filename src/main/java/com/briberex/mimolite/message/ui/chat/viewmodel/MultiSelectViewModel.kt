package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ConversationEvent

/** The chat screen's multi-select mode (picking messages to forward or delete). */
class MultiSelectViewModel : ViewModel() {
    private val _viewMode = MutableStateFlow(false)

    /** True while messages are being picked. */
    val viewMode: StateFlow<Boolean> = _viewMode

    /** The ids of the messages picked. */
    val selectedItems = MutableStateFlow<List<String>>(emptyList())

    /** What the picked messages are to undergo (forward, recall); the chat screen acts on each. */
    val selectionEvents = MutableSharedFlow<ConversationEvent>()

    /** The title while messages are picked; the chat's title bar shows it. */
    val selectionState = MutableSharedFlow<CharSequence>()

    fun setViewMode(selecting: Boolean) {
        _viewMode.value = selecting
    }
}
