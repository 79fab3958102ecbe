/*
 * Serializable record holding raw action JSON plus message, conversation and sender identifiers;
 * it does not extend BaseCmd.
 */
package com.briberex.mimolite.common.entity.cmd

import kotlinx.serialization.Serializable

@Serializable
class CmdRouterAction(
    val actionJson: String,
    val messageId: String,
    val conversationId: String,
    val conversationType: Int,
    val messageSender: String
)
