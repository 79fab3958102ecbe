/*
 * Sets up the right-side topic card message row: its view type, a topic card view holder for
 * binding and its long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTopicCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

class TopicCardRightStrategy : RightMessageDelegate<ItemMsgInnerViewTopicCardBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.TOPIC_CARD_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTopicCardBinding> = TopicCardInnerViewHolder()

    /**
     * The same four actions are returned whatever the item or isMy is, so neither argument narrows
     * the menu, including Recall.
     */
    override fun getMenuItems(item: ChatItem, isMy: Boolean): List<MsgLongClickAction> =
        listOf(
            MsgLongClickAction.Forward,
            MsgLongClickAction.Reply,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall
        )
}
