/*
 * Message-list delegate for tribe name card messages shown on the right side, supplying their view
 * type, a TribeNameCardBinder and a long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTribeNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

class TribeNameCardRightItem : RightMessageDelegate<ItemMsgInnerViewTribeNameCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.TRIBE_NAME_CARD_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTribeNameCardBinding> {
        return TribeNameCardBinder()
    }

    override fun getMenuItems(item: ChatItem, isSelf: Boolean): List<MsgLongClickAction> {
        // Offers the same three actions, Reply, Delete and Recall, whatever the item or the isSelf
        // value.
        return listOf(
            MsgLongClickAction.Reply,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall,
        )
    }
}
