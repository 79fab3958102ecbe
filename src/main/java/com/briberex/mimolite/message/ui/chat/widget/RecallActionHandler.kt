/*
 * Handles the recall dialog choice: only 1 calls onClickRecallBlock with the helper's item, and
 * other values do nothing.
 */
package com.briberex.mimolite.message.ui.chat.widget

class RecallActionHandler(private val helper: MsgLongClickWndHelper) : (Int) -> Unit {
    override fun invoke(which: Int) {
        when (which) {
            1 -> helper.onClickRecallBlock(helper.item)
        }
    }
}
