/*
 * Wraps the opening of a non-tribe chat as a no-argument function, so the launch can be kept and
 * invoked later with the data it captured.
 */
package com.briberex.mimolite.message.ui.chat.util

import android.content.Context
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.sdk.im.constant.ConversationType
import unnamed.ChatNavigator

internal class NonTribeLauncher(
    private val context: Context,
    private val conversationType: ConversationType,
    private val conversationId: String,
    private val overrideConversationName: CharSequence?,
    private val search: MsgSearchEntity)
    : () -> Unit {

    override fun invoke() {
        // A null name is passed on as an empty string.
        ChatNavigator.openChat(context, conversationType, conversationId, overrideConversationName ?: "", search)
    }

}
