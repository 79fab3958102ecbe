/*
 * Deferred action that asks the fragment's data manager to scroll to the position carried by the
 * given ScrollTarget.Position.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.message.manager.ScrollTarget

private class PositionAction(private val fragment: ConversationFragment, private val state: ScrollTarget.Position) : () -> Any? {
    override fun invoke(): Unit {
        fragment.dataManager.scrollToPosition(state.pos)
    }

}
