/*
 * Reacts to each conversation-reset event by refreshing the conversation view model in the
 * fragment's lifecycle scope; the event value itself is not read.
 */
package com.briberex.mimolite.message.ui.chat

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.FlowCollector

import unnamed.FlowEventType

internal class ConversationResetCollector(
    private val fragment: ConversationFragment
) : FlowCollector<FlowEventType> {

    override suspend fun emit(value: FlowEventType) {
        fragment.conversationViewModel.refresh(fragment.lifecycleScope, null)
    }
}
