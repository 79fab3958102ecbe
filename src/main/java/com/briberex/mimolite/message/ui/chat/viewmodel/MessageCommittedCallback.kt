package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.sdk.im.api.AbsMessage
import unnamed.AppLogger
import unnamed.MessageEvent

// Invoked once the message has been committed; adds it to the list when requested.
internal class MessageCommittedCallback(private val needAddToList: Boolean, private val message: AbsMessage, private val vm: ConversationViewModel) : () -> Unit {
    /**
     * Does nothing when needAddToList is false; otherwise posts a MessageEvent so the committed
     * message reaches the list.
     */
    override fun invoke() {
        if (needAddToList) {
            AppLogger.log("ConversationViewModel", "sendMessage onCommitted $message")
            vm.postEvent(MessageEvent(message))
        }
    }
}
