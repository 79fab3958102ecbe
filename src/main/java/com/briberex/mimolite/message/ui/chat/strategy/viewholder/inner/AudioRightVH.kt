/*
 * Shows an audio message on the right side of the chat and passes every bind to one
 * AudioVHController. It differs from the left version in its layout and in handing ivAckRead to
 * the base class.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewAudioRightBinding
import unnamed.AudioVHController
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.ChatMessage

class AudioRightVH(val onClickBubble: (ChatItem) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewAudioRightBinding>() {

    /**
     * This is built lazily on the first bind, once binding is set. The parent of the inflated root
     * is used as the bubble view.
     */
    private val controller = lazy {
        AudioVHController(
            context, binding.tvText, binding.ivWave,
            binding.root.parent as View, onClickBubble
        )
    }

    /**
     * Gives the base class the ivAckRead view from this layout.
     */
    override fun getImageView(): ImageView =
        binding.ivAckRead

    /**
     * Inflates straight into parent, since attachToRoot is true.
     */
    override fun inflateBinding(parent: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewAudioRightBinding.inflate(LayoutInflater.from(parent.context)
            , parent,
            true)

    override fun bind(data: ChatMessage) {
        controller.value.bind(data)
    }
}
