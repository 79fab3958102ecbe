/*
 * Shows an image message on the left of the chat. It inflates the layout, sets up the image view,
 * and passes every bind to one ImageMessageController.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewImageLeftBinding
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.dp2px
import unnamed.ImageMessageController

class ImageLeftVH : BaseChatViewHolder<ItemMsgInnerViewImageLeftBinding>() {

    private val controller = lazy {
        // On the first bind, the image view gets a 10 dp round corner and the ARGB_8888 bitmap
        // config before it goes to the controller. The container of the layout becomes the
        // controller's bubble view.
        ImageMessageController(binding.root.parent as View, binding.ivImage.apply {
            roundCorner = dp2px(10)
            bitmapConfig = Bitmap.Config.ARGB_8888
        })
    }

    /**
     * Inflates straight into parent, since attachToRoot is true.
     */
    override fun inflateBinding(parent: ConstraintLayout): ViewBinding =
        ItemMsgInnerViewImageLeftBinding.inflate(LayoutInflater.from(parent.context),
            parent,
            true)

    override fun bind(data: ChatMessage) {
        controller.value.bind(data)
    }

    /**
     * Both values of the size range are 0 for this holder.
     */
    override fun getSizeRange(): Pair<Int, Int> {
        return Pair(0, 0)
    }
}
