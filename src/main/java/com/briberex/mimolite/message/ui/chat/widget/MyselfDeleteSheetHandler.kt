/*
 * Handles the delete choice for messages the user may delete for everyone: 1 and 2 both remove the
 * message from the conversation, if there is one, and differ only in the flag passed to
 * onClickDeleteBlock; other values do nothing.
 */
package com.briberex.mimolite.message.ui.chat.widget

class MyselfDeleteSheetHandler(private val helper: MsgLongClickWndHelper) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            1 -> {
                helper.conversation?.removeMessage(helper.item.messageId)
                helper.onClickDeleteBlock(helper.item.message, false)
            }
            2 -> {
                helper.conversation?.removeMessage(helper.item.messageId)

                helper.onClickDeleteBlock(helper.item.message, true)
            }
        }
    }
}
