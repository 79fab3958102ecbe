/*
 * Boolean callback that ignores its flag and refreshes the fragment's chat button from the current
 * tribe conversation list.
 */
package com.briberex.mimolite.club.ui.webview

import com.briberex.mimolite.common.entity.IConversationListItemLite

class ChannelToggleAction(private val fragment: DAppFragment) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        // With no channel info the call returns without any update.
        val info = DAppFragment.DAppFragmentArgs.getChannelInfo(fragment) ?: return
        @Suppress("UNCHECKED_CAST")
        fragment.updateChatButton(fragment.getTribeConversationList().value as List<IConversationListItemLite>, info)
    }
}
