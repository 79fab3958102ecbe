/*
 * Describes the left-side image message row in chat: its view type, its view holder, and its
 * long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.ImageLeftVH

internal class ImageLeftMsgDelegate : BaseLeftDelegate<ItemMsgInnerViewImageLeftBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.IMAGE_LEFT

    override fun getMenuItems(item: ChatItem, isMyMsg: Boolean): List<MsgLongClickAction> {
        // Forward, Reply and Delete are always offered, in that order. Recall is appended only for
        // the user's own message, which gives four actions instead of three.
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Forward)
        actions.add(MsgLongClickAction.Reply)
        actions.add(MsgLongClickAction.Delete)
        if (isMyMsg) {
            actions.add(MsgLongClickAction.Recall)
        }
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewImageLeftBinding> = ImageLeftVH()
}
