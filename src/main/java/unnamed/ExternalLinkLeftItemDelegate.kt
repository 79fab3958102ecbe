/*
 * Binds received external-link messages to an ExternalLinksViewHolder, sends each link tap to the
 * chat page when one is available, and supplies the long-press menu.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemExternalLinksViewLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction

/** Received external links, on the left; a tap hands the link to the chat page as [ExternalLinkRightItemDelegate] does. */
class ExternalLinkLeftItemDelegate : BaseLeftDelegate<ItemExternalLinksViewLeftBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.EXTERNAL_LINKS_LEFT

    override fun getBindingFactory(): BaseChatViewHolder<ItemExternalLinksViewLeftBinding> =
        ExternalLinksViewHolder(object : ExternalLinksViewHolder.OnLinkClickListener {
            override fun onLinkClick(link: String) {
                getChatPage()?.onLinkClick(link)
            }
        })

    /**
     * listOfNotNull drops Recall when canRecall is false, leaving Copy, Forward, Delete, Reply;
     * when it is true, Recall sits between Delete and Reply.
     */
    override fun getMenuItems(item: ChatItem, canRecall: Boolean): List<MsgLongClickAction> = listOfNotNull(
        MsgLongClickAction.Copy,
        MsgLongClickAction.Forward,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall.takeIf { canRecall },
        MsgLongClickAction.Reply,
    )
}
