/*
 * Reacts to conversation events from the multi-select flow; only recall and forward events do
 * anything, and nothing at all happens while conversationArgs is null. A recall removes each
 * listed message from the conversation, then asks the data manager to refresh the list with a
 * Recall update. A forward looks up the selected messages among the adapter's current items. It
 * then sends either those messages or one combined message with a short summary. It stores that
 * list on the view model and opens the target picker.
 */
package com.briberex.mimolite.message.ui.chat

import android.text.SpannableStringBuilder
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.manager.AdapterUpdateMethod
import com.briberex.mimolite.message.ui.chat.util.CombineSummaryUtil
import com.briberex.mimolite.message.ui.contact.MsgTargetSelectMode
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.coroutines.withContext
import social.cyberflow.zapry.R
import unnamed.ChatMessage
import unnamed.ConversationEvent
import unnamed.CoroutineConfig
import unnamed.Logger2
import unnamed.MsgTimeComparator
import kotlinx.coroutines.flow.FlowCollector

class ConversationEventCollector(private val fragment: ConversationFragment) :
    FlowCollector<ConversationEvent> {
    override suspend fun emit(value: ConversationEvent) {
        handleEvent(value)
    }

    private suspend fun handleEvent(event: ConversationEvent){
        // A null conversationArgs drops the event before it is even logged.
        fragment.conversationArgs?.let { args->
            Logger2.log(fragment.logTag, event.toString())
            when (event) {
                is ConversationEvent.RecallEvent -> {
                    // If no conversation is returned, the recall stops before anything is removed
                    // or refreshed.
                    val conversation = fragment.conversationViewModel.getConversation(true) ?: return
                    // Remove the recalled messages locally, then refresh the adapter
                    val recallMessageIds = withContext(CoroutineConfig.DefaultScope) {
                        event.messageIds.forEach {
                            conversation.removeMessage(it)
                        }
                        // Each recalled id is paired with null, and that list is what the Recall
                        // update receives.
                        event.messageIds.map { it to null }
                    }
                    // The refresh runs only after withContext returns, so every removal is done
                    // before the adapter updates.
                    fragment.dataManager.refreshList(AdapterUpdateMethod.Recall(recallMessageIds))
                }

                is ConversationEvent.ForwardEvent -> {
                    val (chatMessages, title) = withContext(CoroutineConfig.DefaultScope) {
                        // Ids missing from currentItems are silently dropped, so the result may be
                        // shorter than event.messageIds; its order follows messageIds.
                        val selectedMessages = event.messageIds.mapNotNull { id ->
                            fragment.dataManager.currentItems.find { it.messageId == id }
                        }
                        val title = CombineSummaryUtil.getTitle(args)
                        // With merge on, the picker gets one combined message; otherwise it gets
                        // the selected messages themselves.
                        if (event.merge) {
                            val conversationType = if (args.chatType.isGroup) {
                                ConversationType.GROUP
                            } else {
                                ConversationType.PRIVATE
                            }
                            // Summary of the first three messages in time order
                            val summaryText = SpannableStringBuilder()
                            // For example, five selected messages give a three-line summary, with
                            // each line's digest cut to 100 characters.
                            selectedMessages.sortedWith(MsgTimeComparator())
                                .take(3).forEachIndexed { index, chatMessage ->
                                    if (index > 0) {
                                        summaryText.append('\n')
                                    }
                                    summaryText.append(
                                        chatMessage.message.getDigestForDisplayMayHaveSpeaker(false, true).take(100)
                                    )
                                }
                            // The combined message takes all of event.messageIds, including ids
                            // that were not found in currentItems.
                            val combineMessage = ConversationFragment.createIMCodec().createCombine(
                                args.conversationId,
                                conversationType,
                                title,
                                summaryText.toString(),
                                event.messageIds,
                            )
                            val combineChatMessage = listOf(ChatMessage(combineMessage, null))
                            combineChatMessage to title
                        } else {
                            selectedMessages to title
                        }
                    }

                    // The list is set before the picker launches, so it is already in place when
                    // the picker's result returns.
                    fragment.conversationViewModel.lastLongClickItems = chatMessages
                    // The picker only shows a bracketed label as preview text; the number 5 is
                    // passed as given.
                    fragment.forwardLauncher.launch(
                        MsgTargetSelectMode.Click(
                            ShareToChatContentEntity.MutableText(
                                "[${fragment.getString(R.string.session_page_share_messages)}]"
                            ),
                            5,
                        )
                    )
                }

                else -> {}
            }
        }
    }
}
