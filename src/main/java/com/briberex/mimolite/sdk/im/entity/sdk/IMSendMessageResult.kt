/*
 * Models a send outcome: Success holds the message and conversation IDs, while Failure holds a
 * code and message.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

sealed class IMSendMessageResult() {
    class Failure(val code: Int, val msg: String) : IMSendMessageResult() {
        override fun toString(): String = "Failure(code=$code, msg='$msg')"
    }

    class Success(val messageId: String, val conversationId: String) : IMSendMessageResult()
}
