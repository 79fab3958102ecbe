package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewGroupNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

/** A received group card: the same card as the sent one, on the left. */
class GroupNameCardLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewGroupNameCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.GROUP_NAME_CARD_LEFT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewGroupNameCardBinding> = GroupNameCardViewHolder()

    /** The sent card's actions; Recall only where this user may recall others' messages. */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> =
        listOfNotNull(MsgLongClickAction.Reply, MsgLongClickAction.Delete, MsgLongClickAction.Recall.takeIf { canRecall })
}
