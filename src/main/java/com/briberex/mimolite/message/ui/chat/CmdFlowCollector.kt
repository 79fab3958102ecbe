/*
 * Collects commands from a shared flow and, in private chats, updates the red-envelope message
 * named by each CmdPackDone command. Because a SharedFlow never completes, this call suspends
 * until its coroutine is cancelled.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.common.entity.cmd.BaseCmd
import com.briberex.mimolite.common.entity.cmd.CmdPackDone
import com.briberex.mimolite.sdk.im.api.AbsContent

import kotlinx.coroutines.flow.SharedFlow

import unnamed.ChatMessage
import unnamed.Logger2

internal suspend fun ConversationFragment.collectCmdFlow(cmdFlow: SharedFlow<BaseCmd>) {
    cmdFlow.collect { cmd ->
        if (cmd is CmdPackDone && conversationArgs?.chatType == UIChatType.Private) {
            val index = dataManager.indexOfMessage(cmd.data.msg_id)
            // A message id not in the current list is skipped; return@collect ends only this
            // command, not the collection.
            if (index < 0) return@collect

            val chatMessage = dataManager.currentItems[index] as ChatMessage
            // When isReceive() returns 0, the message is rewritten through
            // updateRedEnvelopeContent with 3; any other value is only logged.
            if ((chatMessage.content as AbsContent.RedEnvelopeContent).isReceive() == 0) {
                Logger2.d(logTag, "CmdPackDone, received all by others, modify msg")
                updateRedEnvelopeContent(chatMessage, 3)
            } else {
                Logger2.d(logTag, "CmdPackDone, already received it, ignore")
            }
        }
    }
}
