package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageRightVH

/** A sent (v1) image: the image bubble on the right; my own message, so Recall is always offered. */
internal class ImageRightMsgDelegate : RightMessageDelegate<ItemMsgInnerViewImageRightBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.IMAGE_RIGHT

    override fun getMenuItems(item: ChatItem, canForward: Boolean): List<MsgLongClickAction> =
        listOf(MsgLongClickAction.Forward, MsgLongClickAction.Reply, MsgLongClickAction.Delete, MsgLongClickAction.Recall)

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewImageRightBinding> = ImageRightVH()
}
