/*
 * Sends each emitted selection state text to the title bar through TitleTextCollector; observe
 * suspends while collecting.
 */
package com.briberex.mimolite.message.ui.chat

class TitleTextObserver(private val fragment: ConversationFragment) {
    suspend fun observe(){
        fragment.multiSelectViewModel.selectionState.collect(TitleTextCollector(fragment))
    }
}
