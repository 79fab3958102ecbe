/*
 * Handles incoming file rows. It reports FILE_V2_LEFT and creates a FileV2VH whose reply callback
 * calls onMessageReply on the chat page found at click time, doing nothing while no page is
 * attached. The same holder type and binding also serve the outgoing side.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewFileV2Binding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.FileV2VH

/**
 * Chat file left-position delegate.
 *
 * Mounts [FileV2VH], shared with [FileV2RightDelegate].
 */
class FileV2LeftDelegate : BaseLeftDelegate<ItemMsgInnerViewFileV2Binding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.FILE_V2_LEFT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // Unlike the other delegates here, Reply comes last: Forward, Delete, the optional Recall,
        // then Reply. For example, canRecall = false yields [Forward, Delete, Reply].
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Forward)
        actions.add(MsgLongClickAction.Delete)
        if (canRecall) {
            actions.add(MsgLongClickAction.Recall)
        }
        actions.add(MsgLongClickAction.Reply)
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewFileV2Binding> {
        return FileV2VH(
            onReplyClick = { item -> getChatPage()?.onMessageReply(item) }
        )
    }
}
