/*
 * Left-side delegate for DApp card messages, giving the DAPP_CARD_LEFT view type,
 * DappCardViewHolder as the inner binding factory, and its long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDappCardBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

class DappCardLeftItem : BaseLeftDelegate<ItemMsgInnerViewDappCardBinding>() {
    override fun getViewType(): MsgItemViewType {
        return MsgItemViewType.DAPP_CARD_LEFT
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewDappCardBinding> {
        return DappCardViewHolder()
    }

    override fun getMenuItems(
        item: ChatMessage,
        isVideoMsg: Boolean
    ): MutableList<MsgLongClickAction> {
        // Each call builds a new list: Forward, Reply and Delete, then Recall only when isVideoMsg
        // is true.
        return ArrayList<MsgLongClickAction>().apply {
            add(MsgLongClickAction.Forward)
            add(MsgLongClickAction.Reply)
            add(MsgLongClickAction.Delete)
            if (isVideoMsg) {
                add(MsgLongClickAction.Recall)
            }
        }
    }
}
