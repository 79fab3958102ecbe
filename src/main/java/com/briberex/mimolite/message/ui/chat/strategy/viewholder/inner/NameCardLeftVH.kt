/*
 * Shows a name card message as an avatar and a nickname, and sets a debounced click on the
 * controller's root view. A NameCardController is built on first bind from the row's parent,
 * avatar and name views, and the avatar is styled at that point. Subclasses may extend this holder
 * but cannot change inflation or binding, since both are final.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewNameCardBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatMessage
import unnamed.NameCardClickListener
import unnamed.CollectionUtils2
import unnamed.NameCardController
import unnamed.setDebouncedClickListener

open class NameCardLeftVH : BaseChatViewHolder<ItemMsgInnerViewNameCardBinding>() {
    private val controller by lazy {
        NameCardController(
            binding.root.parent as View,
            binding.ivAvatar,
            binding.tvName
        ).apply {
            // Avatar styling runs once, when the lazy controller is first created: a 21 dp corner
            // radius and ARGB_8888 bitmaps.
            binding.ivAvatar.run {
                roundCorner = CollectionUtils2.dp2px(21)
                bitmapConfig = Bitmap.Config.ARGB_8888
            }
        }
    }

    final override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewNameCardBinding.inflate(LayoutInflater.from(layout.context), layout, true)
    }

    final override fun bind(message: ChatMessage) {
        controller.run {
            // Throws ClassCastException unless the content is a NameCardContent.
            val ct = message.content as AbsContent.NameCardContent
            nameView.text = ct.nick
            GlideEngine.api.loadWithStyle(avatarView, ct.avatar, avatarView, ImageLoadStyle.DefaultAvatarStyle)
            rootView.setDebouncedClickListener(NameCardClickListener(ct, 3))
        }
    }
}
