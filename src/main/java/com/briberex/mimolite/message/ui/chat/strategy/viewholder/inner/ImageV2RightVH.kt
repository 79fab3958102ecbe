/*
 * Displays an image message on the right-hand side through a lazily built ImageContentController.
 * The controller gets the full message on bind, and gets it again with false instead of true when
 * a partial update carries ChatPayload.CONTENT. The holder also hands ivAckRead to the base class
 * through getImageView and returns true from isImageRight.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageRightBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.ChatPayload
import unnamed.CollectionUtils2

class ImageV2RightVH(
    private val onMediaClick: (AbsContent.BaseMediaV2Content, View) -> Unit
) : BaseChatViewHolder<ItemMsgInnerViewImageRightBinding>() {
    /**
     * Built on first access, after inflation; the cast throws if the binding root has no parent
     * view.
     */
    private val controller by lazy {
        ImageContentController(
            binding.root.parent as View,
            binding.ivImage.apply {
                // The corner radius is 10 dp converted to pixels for the current display.
                roundCorner = CollectionUtils2.dp2px(10)
                bitmapConfig = Bitmap.Config.ARGB_8888
            },
            binding.pbProgress,
            onMediaClick
        )
    }

    override fun getImageView(): ImageView = binding.ivAckRead

    override fun isImageRight(): Boolean = true

    override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewImageRightBinding.inflate(
            LayoutInflater.from(layout.context),
            layout,
            true
        )
    }

    override fun getSizeRange() = 0 to 0

    override fun bind(message: ChatMessage) = controller.bindData(message, true)

    override fun bindPartial(message: ChatMessage, payloads: List<Any>) {
        super.bindPartial(message, payloads)
        if (payloads.contains(ChatPayload.CONTENT)) {
            controller.bindData(message, false)
        }
    }
}
