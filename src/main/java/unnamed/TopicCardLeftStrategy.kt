/*
 * Plugs received topic-card messages into the chat list. The view type selects this delegate, the
 * holder from getBindingFactory draws the card, and getMenuItems fills the long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTopicCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.TopicCardViewHolder

/** Received topic cards, on the left; the sent card's actions, Recall only where allowed. */
class TopicCardLeftStrategy : BaseLeftDelegate<ItemMsgInnerViewTopicCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.TOPIC_CARD_LEFT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTopicCardBinding> = TopicCardViewHolder()

    /**
     * Because of listOfNotNull, a null from takeIf simply drops Recall. The order is Forward,
     * Reply, Delete, then Recall, so canRecall false gives three actions.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOfNotNull(
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall.takeIf { canRecall },
    )
}
