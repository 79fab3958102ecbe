package com.briberex.mimolite.message.ui.chat

import unnamed.ValueEmitter

/**
 * Mirrors the multi-select title text onto the title bar; a null value is passed through
 * unchanged.
 */
class TitleTextCollector(
    private val fragment: ConversationFragment
) : ValueEmitter<CharSequence?> {
    override suspend fun emit(value: CharSequence?) {
        fragment.titleLayout.setTitleText(value)
    }
}
