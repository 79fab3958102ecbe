/*
 * Shows an image message on the right of the chat and passes every bind to a lazily built
 * ImageMessageController. It matches the left version, except that it also hands ivAckRead to the
 * base class.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageRightBinding
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.dp2px
import unnamed.ImageMessageController

class ImageRightVH : BaseChatViewHolder<ItemMsgInnerViewImageRightBinding>() {
    /**
     * Created on first access, after inflation. The image view is set to a 10 dp round corner and
     * ARGB_8888, and the layout's parent view is used as the bubble.
     */
    private val controller = lazy {
        ImageMessageController(binding.root.parent as View, binding.ivImage.apply {
            roundCorner = dp2px(10)
            bitmapConfig = Bitmap.Config.ARGB_8888
        })
    }

    /**
     * The base class gets this layout's ivAckRead view.
     */
    override fun getImageView(): ImageView = binding.ivAckRead

    override fun inflateBinding(parent: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewImageRightBinding.inflate(LayoutInflater.from(parent.context)
            , parent, true)

    override fun bind(data: ChatMessage) {
        controller.value.bind(data)
    }

    /**
     * This returns 0 for both ends of the size range, the same as the left image holder.
     */
    override fun getSizeRange(): Pair<Int, Int> {
        return Pair(0, 0)
    }
}
