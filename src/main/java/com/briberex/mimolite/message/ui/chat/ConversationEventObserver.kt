/*
 * Feeds the multi-select view model's selection events into a ConversationEventCollector for this
 * fragment.
 */
package com.briberex.mimolite.message.ui.chat

class ConversationEventObserver(private val fragment: ConversationFragment) {
    suspend fun observe() {
        fragment.multiSelectViewModel.selectionEvents
            .collect(ConversationEventCollector(fragment))
    }
}
