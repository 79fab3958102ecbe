/*
 * Supplies the chat list with the incoming voice-message row. It reports the VOICE_LEFT view type,
 * builds the long-press menu and creates an AudioLeftVH whose bubble-click callback is routed to
 * the chat page. The page is looked up through getChatPage() only when the click fires, so a click
 * while no page is attached does nothing.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewAudioLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.AudioLeftVH
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem

/**
 * Chat voice-left delegate.
 *
 * Mounts [AudioLeftVH]; Recall is only offered when the caller allows it.
 */
class AudioMsgLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewAudioLeftBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.VOICE_LEFT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // Entries appear in this order: Reply, then Delete, then Recall only when canRecall is
        // true. The item is not consulted, so with canRecall false the menu holds just two
        // entries.
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Reply)
        actions.add(MsgLongClickAction.Delete)
        if (canRecall) {
            actions.add(MsgLongClickAction.Recall)
        }
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewAudioLeftBinding> {
        return AudioLeftVH(
            onClickBubble = { item ->
                getChatPage()?.onMessageDelete(item)
            }
        )
    }
}
