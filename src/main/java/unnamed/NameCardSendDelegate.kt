/*
 * Describes the sent name card row: its right-side view type, the same NameCardLeftVH holder the
 * received card uses, and its long-press actions.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.NameCardLeftVH

/** A sent personal name card, on the right (the same card as the received one). */
class NameCardSendDelegate : RightMessageDelegate<ItemMsgInnerViewNameCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.NAME_CARD_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewNameCardBinding> = NameCardLeftVH()

    /**
     * Recall is always listed whatever canRecall says, unlike NameCardReceiveDelegate, which
     * offers it only when canRecall is true.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOf(
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall,
    )
}
