/*
 * Handles friend-request events and ignores any other event type. It builds a one-way friend tip
 * message for the requesting user and inserts it through imApi. It posts the message to the view
 * model only when that user is this conversation's target.
 */
package com.briberex.mimolite.message.ui.chat

import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.FlowEventType
import unnamed.MessageEvent
import kotlinx.coroutines.flow.FlowCollector

class FriendTipCollector(
    private val fragment: ConversationFragment
) : FlowCollector<FlowEventType> {
    override suspend fun emit(value: FlowEventType) {
        if (value is FlowEventType.FriendRequestEvent) {
            val friendUserId = value.userId
            val toUser =
                userManager.getUserInfo(friendUserId)
            // Falls back to the raw user id when no user info or nickname is available.
            val toDisplayName = toUser?.nickname ?: friendUserId
            // The tip is inserted for every friend request, even when the requester's chat is not
            // the one open.
            val friendFirstMeet = ConversationFragment.createIMCodec()
                .createOneWayFriendSendTipMessage(
                    friendUserId,
                    toDisplayName,
                    ConversationType.PRIVATE,
                ).also { message ->
                    fragment.imApi.insertMessage(message)
                }
            // 如果对象是当前会话，则增加对应UI
            if (friendUserId == fragment.conversationArgs!!.conversationId) {
                fragment.conversationViewModel.postEvent(
                    MessageEvent(
                        friendFirstMeet
                    )
                )
            }
        }
    }
}
