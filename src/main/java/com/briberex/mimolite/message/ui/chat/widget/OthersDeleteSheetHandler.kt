/*
 * Handles the delete choice when only a local delete is allowed: 1 removes the message from the
 * conversation, if there is one, and calls onClickDeleteBlock with false, and any other value does
 * nothing.
 */
package com.briberex.mimolite.message.ui.chat.widget

class OthersDeleteSheetHandler(private val helper: MsgLongClickWndHelper) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            1 -> {
                helper.conversation?.removeMessage(helper.item.messageId)
                helper.onClickDeleteBlock(helper.item.message, false)
            }
            else -> {
                Unit
            }
        }
    }
}
