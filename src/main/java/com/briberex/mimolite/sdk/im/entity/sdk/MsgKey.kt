/*
 * Identifies a message by ID, conversation type and conversation ID, and converts to and from a
 * pipe-joined key.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.tryOrNull

data class MsgKey(val messageId: String, val conversationType: ConversationType?, val conversationId: String) {

    /**
     * A null type yields the text "null", and its toInt() throws when the key is parsed back.
     */
    val stringKey: String get() = "${conversationType?.code}|$conversationId|$messageId"

    override fun toString(): String {
        val typeStr = when (conversationType) {
            null -> "?"
            ConversationType.PRIVATE -> "P"
            ConversationType.GROUP -> "G"
        }
        return "${typeStr}|${conversationId}|${messageId}"
    }

    companion object {
        // Parses the "type|conversationId|messageId" form produced by getStringKey
        fun fromStringKey(stringKey: String): MsgKey? = tryOrNull {
            // Fields are split on every '|', so IDs must not contain it: conversationId "a|b"
            // comes back as "a".
            stringKey.split("|").let { e ->
                MsgKey(
                    messageId = e[2],
                    conversationType = ConversationType.fromCode(e[0].toInt()),
                    conversationId = e[1]
                )
            }
        }
    }
}
