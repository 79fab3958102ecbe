package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTribeNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

/** A received tribe card: the same card as the sent one, on the left. */
class TribeNameCardLeftItem : BaseLeftDelegate<ItemMsgInnerViewTribeNameCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.TRIBE_NAME_CARD_LEFT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTribeNameCardBinding> = TribeNameCardBinder()

    /** The sent card's actions; Recall only where this user may recall others' messages. */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> =
        listOfNotNull(MsgLongClickAction.Reply, MsgLongClickAction.Delete, MsgLongClickAction.Recall.takeIf { canRecall })
}
