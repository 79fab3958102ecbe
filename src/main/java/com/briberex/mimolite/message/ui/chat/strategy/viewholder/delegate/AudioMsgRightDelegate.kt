/*
 * Handles the outgoing voice-message row. It maps VOICE_RIGHT to an AudioRightVH and gives the row
 * a fixed long-press menu. Bubble clicks reach the chat page through getChatPage() at the moment
 * they happen, and are dropped while it returns null.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewAudioRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.AudioRightVH
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate

/**
 * Chat voice-right delegate.
 *
 * Mounts [AudioRightVH], the mirrored counterpart of [AudioMsgLeftDelegate].
 */
class AudioMsgRightDelegate : RightMessageDelegate<ItemMsgInnerViewAudioRightBinding>() {

    override fun getViewType(): MsgItemViewType = MsgItemViewType.VOICE_RIGHT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // The menu always has these three entries; neither item nor canRecall changes it, so
        // Recall is listed even when canRecall is false.
        return listOf(MsgLongClickAction.Reply, MsgLongClickAction.Delete, MsgLongClickAction.Recall)
    }

    override fun getBindingFactory()
        : BaseChatViewHolder<ItemMsgInnerViewAudioRightBinding> =
        AudioRightVH(
            onClickBubble = { item -> getChatPage()?.onMessageDelete(item) }
        )
}
