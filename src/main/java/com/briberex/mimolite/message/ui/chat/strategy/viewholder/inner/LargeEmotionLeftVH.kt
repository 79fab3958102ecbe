/*
 * Shows a large emotion in a left-side chat row by handing each message to a LargeEmotionBinder,
 * which is built lazily from the inflated image and progress views.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewLargeEmotionLeftBinding
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.LargeEmotionBinder

class LargeEmotionLeftVH : BaseChatViewHolder<ItemMsgInnerViewLargeEmotionLeftBinding>() {
    /**
     * Created on first bind, once inflation has run; the binding root must already have a parent
     * view or the cast throws.
     */
    private val controller by lazy {
        LargeEmotionBinder(
            binding.root.parent as View,
            binding.ivImage,
            binding.pbProgress
        )
    }

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewLargeEmotionLeftBinding.inflate(
            LayoutInflater.from(layout.context),
            layout,
            true
        )
    }

    override fun getSizeRange(): Pair<Int, Int> = 0 to 0

    override fun bind(message: ChatMessage) {
        controller.bind(message)
    }
}
