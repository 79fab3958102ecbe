/*
 * Records which messages reply to each message and uses that record when messages are recalled.
 * trackReplies appends reply ids to a comma-separated entry in MessageReplierPreference under a
 * shared mutex. handleRecall reads those ids back through getReplier, has the HXConversation
 * update the replies, and dispatches a MessageUpdateEvent. A reply must be tracked before the
 * recall to be found.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.entity.event.MessageUpdateEvent
import com.briberex.mimolite.sdk.im.huanxin.HXConversation
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppLogger
import unnamed.DefaultCoroutineScope
import unnamed.MessageReplierPreference

class RepliedMessageManager {

    companion object {
        /**
         * Because the lock is in the companion, all instances share it; it serializes the
         * read-then-write in trackReplies, while getReplier reads without it.
         */
        private val replierLock = Mutex()

        @JvmStatic
        fun getReplier(msgId: String): List<String> {
            val result = MessageReplierPreference.getRepliedIds(msgId, true)
            AppLogger.i("RepliedMessageManager", "getReplier $msgId -> $result")
            return result
        }
    }

    /**
     * 对每条被撤回的消息，更新引用了它的消息，并分发消息更新事件
     */
    fun handleRecall(recallPairs: ArrayList<Pair<AbsMessage, AbsMessage>>) {
        // This runs in a coroutine, so handleRecall returns before any conversation is updated;
        // only the first message of each pair is processed.
        DefaultCoroutineScope.launch {
            recallPairs.map { it.first }.forEach { msg ->
                val targetId = msg.messageId
                // A message with no conversation type, or whose conversation lookup returns null,
                // is skipped without stopping the rest.
                val conversationType = msg.conversationType ?: return@forEach
                val conversationId = msg.conversationId
                val wrapper = HuanXinWrapper.instance
                val conversation = wrapper.getConversation(
                    conversationType,
                    conversationId,
                    false,
                )
                    ?: return@forEach

                val replier = getReplier(targetId)
                AppLogger.i("RepliedMessageManager", "onChangeReplierMessage $msg $replier")
                // The cast requires getConversation to return an HXConversation here; any other
                // type throws inside the coroutine.
                val repliedBelowPair = (conversation as HXConversation).recallRepliedMessage(msg, replier, false)
                if (repliedBelowPair.isNotEmpty()) {
                    wrapper.dispatchBusinessEvent(MessageUpdateEvent(repliedBelowPair))
                }
            }
        }
    }

    fun trackReplies(messages: List<AbsMessage>) {
        for (message in messages) {
            val repliedMsgId = message.repliedMessage?.msgId ?: continue
            val msgId = message.messageId
            DefaultCoroutineScope.launch {
                AppLogger.i(
                    "RepliedMessageManager",
                    "addReplier $repliedMsgId -> " + msgId
                )

                // Appends msgId to the stored comma-separated list. Each message reads and writes
                // in its own coroutine, one at a time under a shared lock.
                replierLock.withLock {
                    // With stored ids [a, b] and msgId c, this writes "a,b,c"; holding the lock
                    // stops two concurrent appends from overwriting each other.
                    val value =
                        ((MessageReplierPreference.getRepliedIds(repliedMsgId, false) + msgId).joinToString(","))
                    AppLogger.i(
                        "MessageReplierPreference",
                        "addReplier $msgId for $repliedMsgId, put $value"
                    )
                    MessageReplierPreference.put(repliedMsgId, value, false)
                }
            }
        }
    }
}
