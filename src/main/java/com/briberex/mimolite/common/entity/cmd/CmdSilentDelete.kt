/*
 * Serializable command naming a message to delete, with optional conversation and sender details
 * in its payload.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CmdSilentDelete(
    @SerialName("name")
    override val name: String,
    @SerialName("data")
    val data: Data
): BaseCmd() {
    /**
     * Only deleteMessageId is required. Absent keys decode as null, and the var fields can be set
     * after decoding.
     */
    @Serializable
    class Data(
        @SerialName("deleteMessageId")
        val deleteMessageId: String,
        var conversationId: String? = null,
        var conversationType: Int? = null,
        var deleteMessageSender: String? = null,
    )
}
