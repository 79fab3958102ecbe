/*
 * Forwards a click to ClearUnreadTipsHandler.onAtMentionClick with the message list, the fragment
 * and an IntRef unread count, a mutable box shared with whoever built the listener.
 */
package com.briberex.mimolite.message.ui.chat

import android.view.View
import kotlin.jvm.internal.Ref
import unnamed.ChatItem

class TooManyTipsClickListener(
    val messages: ArrayList<ChatItem>,
    val unreadCount: Ref.IntRef,
    val fragment: ConversationFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        ClearUnreadTipsHandler.onAtMentionClick(messages = messages, unreadCount = unreadCount, fragment = fragment, v = v)
    }
}
