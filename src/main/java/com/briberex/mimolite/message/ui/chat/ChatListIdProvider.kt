/*
 * Supplies the chat list's view id, rv_chat, as the scroll view id.
 */
package com.briberex.mimolite.message.ui.chat

import social.cyberflow.zapry.R

internal object ChatListIdProvider : Function0<Int> {
    override fun invoke(): Int {
        return R.id.rv_chat
    }
}
