/*
 * Supplies the view type, long-press menu and view holder for a received large emotion, so the
 * chat list shows it on the left.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewLargeEmotionLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.LargeEmotionLeftVH

/** A received large emotion, on the left; the sent one's actions, Recall only where allowed. */
class LargeEmotionLeftProvider : BaseLeftDelegate<ItemMsgInnerViewLargeEmotionLeftBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.LARGE_EMOTION_LEFT

    /**
     * The list order is the menu order; listOfNotNull drops Recall when canRecall is false,
     * leaving four actions.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOfNotNull(
        MsgLongClickAction.EmotionFav,
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall.takeIf { canRecall },
    )

    /**
     * Each call returns a new view holder.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewLargeEmotionLeftBinding> = LargeEmotionLeftVH()
}
