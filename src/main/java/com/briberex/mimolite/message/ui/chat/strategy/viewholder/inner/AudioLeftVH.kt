/*
 * Shows an audio message on the left side of the chat by inflating its layout and passing every
 * bind to one AudioVHController.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewAudioLeftBinding
import unnamed.AudioVHController
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.ChatMessage

class AudioLeftVH(val onClickBubble: (ChatItem) -> Unit) :
    BaseChatViewHolder<ItemMsgInnerViewAudioLeftBinding>() {

    /**
     * This is lazy, so it is built on the first bind, after inflateBinding has filled binding. Its
     * bubble is the container the layout was attached to, cast to View.
     */
    private val controller = lazy {
        AudioVHController(
            context, binding.tvText, binding.ivWave,
            binding.root.parent as View, onClickBubble
        )
    }

    /**
     * attachToRoot is true, so the inflated layout is added to parent here.
     */
    override fun inflateBinding(parent: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewAudioLeftBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            true)

    override fun bind(data: ChatMessage) {
        controller.value.bind(data)
    }
}
