/*
 * Chat delegate for the EXTERNAL_LINKS_RIGHT view type: it builds the item holder, routes link
 * taps to the chat page and lists the long-press actions.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemExternalLinksViewRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

class ExternalLinkRightItemDelegate : RightMessageDelegate<ItemExternalLinksViewRightBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.EXTERNAL_LINKS_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemExternalLinksViewRightBinding> {
        return ExternalLinkRightItem(object : ExternalLinksViewHolder.OnLinkClickListener {
            override fun onLinkClick(url: String) {
                // If getChatPage returns null, the tap is dropped.
                getChatPage()?.onLinkClick(url)
            }
        })
    }

    /**
     * The same five actions come back for every message; neither message nor needDeleteAll is
     * read.
     */
    override fun getMenuItems(message: ChatItem, needDeleteAll: Boolean): List<MsgLongClickAction> {
        return listOf(
            MsgLongClickAction.Copy,
            MsgLongClickAction.Forward,
            MsgLongClickAction.Delete,
            MsgLongClickAction.Recall,
            MsgLongClickAction.Reply
        )
    }

}
