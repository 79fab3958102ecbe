/*
 * Describes the received name card row for the chat list: its left-side view type, the
 * NameCardLeftVH holder and its long-press actions.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewNameCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.NameCardLeftVH

/** A received personal name card, on the left; Recall only where this user may recall others' messages. */
class NameCardReceiveDelegate : BaseLeftDelegate<ItemMsgInnerViewNameCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.NAME_CARD_LEFT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewNameCardBinding> = NameCardLeftVH()

    /**
     * listOfNotNull drops the null that takeIf yields when canRecall is false, leaving Forward,
     * Reply and Delete. When canRecall is true, Recall comes last.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOfNotNull(
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall.takeIf { canRecall },
    )
}
