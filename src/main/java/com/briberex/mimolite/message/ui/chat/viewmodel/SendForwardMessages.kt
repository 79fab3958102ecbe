/*
 * Forwards chat items one at a time to a target conversation, using each item's message-type
 * strategy to build the forwarded message.
 */
package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.message.entity.MsgTarget
import unnamed.ChatItem
import unnamed.MsgStrategyProvider

internal suspend fun ConversationViewModel.sendForwardMessages(list: List<ChatItem>, target: MsgTarget){
    for (item in list) {
        // Items whose type has no strategy get a null job and are skipped.
        val strategy = MsgStrategyProvider.STRATEGY_BY_TYPE[item.msgType]
        val commitDeferred = if (strategy == null) null else {
            val rule = strategy.getForwardRule()
            val msg = item.message.createForwardMessage(target.conversationType, target.id, rule)
            val isCurrentConversation = target.id == conversationId
            sendMessage(
                msg,
                isCurrentConversation,
                isCurrentConversation,
                viewModelScope
            )
        }
        // Waiting for each job before the next one keeps the forwards in list order.
        commitDeferred?.join()
    }
}
