package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDappCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

/** Sent DApp cards, on the right, drawn by the same inner holder as received ones; the same menu as [DappCardLeftItem]. */
class SendDappCardStrategy : RightMessageDelegate<ItemMsgInnerViewDappCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.DAPP_CARD_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewDappCardBinding> = DappCardViewHolder()

    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOfNotNull(
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall.takeIf { canRecall },
    )
}
