/*
 * Displays an image message in a chat row through an ImageContentController, which is built on
 * first use from the inflated binding's views. A full bind and a content-only partial update both
 * go through the controller's bindData, with true for the full bind and false for the partial one.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageLeftBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.ChatPayload
import unnamed.CollectionUtils2

class ImageV2LeftVH(
    private val onMediaClick: (AbsContent.BaseMediaV2Content, View) -> Unit
) : BaseChatViewHolder<ItemMsgInnerViewImageLeftBinding>() {
    /**
     * Lazy so that the binding exists first; the binding root's parent must be non-null at this
     * point or the cast throws.
     */
    private val controller by lazy {
        ImageContentController(
            binding.root.parent as View,
            binding.ivImage.apply {
                roundCorner = CollectionUtils2.dp2px(10)
                bitmapConfig = Bitmap.Config.ARGB_8888
            },
            binding.pbProgress,
            onMediaClick
        )
    }

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewImageLeftBinding.inflate(
            LayoutInflater.from(layout.context),
            layout,
            true
        )
    }

    override fun getSizeRange() = 0 to 0

    override fun bind(message: ChatMessage) = controller.bindData(message, true)

    override fun bindPartial(message: ChatMessage, payloads: List<Any>) {
        super.bindPartial(message, payloads)
        // Payloads other than CONTENT are handled only by the base class.
        if (payloads.contains(ChatPayload.CONTENT)) {
            controller.bindData(message, false)
        }
    }
}
