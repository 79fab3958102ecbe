/*
 * Bridges the IM SDK's send callback to a suspended coroutine. Each event resumes the
 * continuation, and a failure carrying the repository's one-way-friend code first sets the shared
 * flag.
 */
package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import unnamed.Logger2

private const val TAG = "ChatRepository"

class SendMessageCallback(
    private val repository: ConversationRepository,
    private val ref: Ref.BooleanRef,
    private val cont: Continuation<IMSendMessageResult>
) :
    IMV2Callback<IMSendMessageResult> {
    override fun onEvent(event: IMSendMessageResult) {
        if (event is IMSendMessageResult.Failure) {
            if (event.code == repository.oneWayFriendErrorCode) {
                ref.element = true
            }
        }
        Logger2.debug(TAG, "sendMessage onEvent $event")
        // Resuming the same continuation twice throws, so each instance expects exactly one event.
        cont.resume(event)
    }

}
