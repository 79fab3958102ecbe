package com.briberex.mimolite.message.ui.chat.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgLongClickPopupBinding
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.LongClickItem
import unnamed.LongClickPopupItem
import unnamed.TextSelectCallback
import unnamed.ViewBinder

/** One cell of the long-press menu: the action's label and icon; a tap runs it on the pressed message and closes the menu. */
class MsgLongClickItemFactory(
    private val helper: MsgLongClickWndHelper,
    private val context: Context,
) : ViewBinder<ItemMsgLongClickPopupBinding, LongClickItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMsgLongClickPopupBinding =
        ItemMsgLongClickPopupBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemMsgLongClickPopupBinding, item: LongClickItem) =
        // the first commit's menu cell gives the action's label and icon; a tap runs it on the pressed message
        LongClickPopupItem { action ->
            val message = helper.item.message
            when (action) {
                MsgLongClickAction.TextSelectAll -> {
                    helper.popupWindow?.dismiss()
                    // the pressed text row's whole text is selected, as its selection popup's select-all does
                    MsgLongClickWndHelper.emptyItems.filterIsInstance<TextSelectCallback>()
                        .lastOrNull { it.controller.msgItem.messageId == message.messageId }?.controller?.selectTextHelper?.selectAll()
                }
                // the menu's own handler: copy, forward, reply, the delete sheet (for me / for everyone), the recall sheet
                else -> PopupActionHandler(helper, context).invoke(action)
            }
        }.bind(binding, item)
}
