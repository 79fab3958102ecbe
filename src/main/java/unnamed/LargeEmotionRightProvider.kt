/*
 * Configures the right-side large emotion chat item: its view type, long-press menu and view
 * holder factory.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewLargeEmotionRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.LargeEmotionRightVH

class LargeEmotionRightProvider : RightMessageDelegate<ItemMsgInnerViewLargeEmotionRightBinding>() {

    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.LARGE_EMOTION_RIGHT
    }

    /**
     * The menu depends on neither item nor chatIsReadOnly; these five actions come back in this
     * order.
     */
    override fun getMenuItems(item: ChatItem, chatIsReadOnly: Boolean): List<MsgLongClickAction> {
        return CollectionUtils2.toList(
            listOf(
                MsgLongClickAction.EmotionFav,
                MsgLongClickAction.Forward,
                MsgLongClickAction.Reply,
                MsgLongClickAction.Delete,
                MsgLongClickAction.Recall
            )
        )
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewLargeEmotionRightBinding> {
        // Returns a new LargeEmotionRightVH on each call.
        return LargeEmotionRightVH()
    }
}
