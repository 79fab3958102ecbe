/*
 * Keeps one channel's chat button in step with a stream of unread conversations.
 */
package com.briberex.mimolite.club.ui.webview

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.common.entity.IConversationListItemLite

import kotlinx.coroutines.flow.StateFlow

class ChannelUnreadObserver(
    private val fragment: DAppFragment,
    private val unreadList: StateFlow<List<IConversationListItemLite>>,
    private val info: DAppChannelInfo
) {
    /**
     * Suspends while the fragment lives. Collection runs only while the fragment is at least
     * STARTED, is cancelled when it stops, and restarts with the flow's current value.
     */
    suspend fun observe() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            unreadList.collect { fragment.updateChatButton(it, info) }
        }
    }
}
