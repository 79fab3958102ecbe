package com.briberex.mimolite.message.ui.chat

import kotlinx.coroutines.flow.FlowCollector

/**
 * Mirrors the multi-select title text onto the title bar.
 */
class TitleTextCollector(
    private val fragment: ConversationFragment
) : FlowCollector<CharSequence> {
    override suspend fun emit(value: CharSequence) {
        fragment.titleLayout.setTitleText(value)
    }
}
