/*
 * Handles incoming merged-message rows. It reports COMBINE_LEFT, builds the long-press menu and
 * creates a CombineContentViewHolder whose click callback goes to the chat page. The page is
 * resolved only when the click fires, so a null from getChatPage() makes the click a no-op.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCombineBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.CombineContentViewHolder

/**
 * Chat merged-message left-position delegate.
 *
 * Layout mounts [CombineContentViewHolder].
 */
class CombineLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewCombineBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.COMBINE_LEFT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // Menu order is Forward, Reply, Delete, then Recall only if canRecall is true, which gives
        // three or four entries.
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Forward)
        actions.add(MsgLongClickAction.Reply)
        actions.add(MsgLongClickAction.Delete)
        if (canRecall) {
            actions.add(MsgLongClickAction.Recall)
        }
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewCombineBinding> {
        return CombineContentViewHolder(
            clickListener = { item -> getChatPage()?.onMessageRevoke(item) }
        )
    }
}
