/*
 * Renders a tribe name-card chat message inside the chat item's container layout. inflateBinding
 * attaches the card layout and sets up its avatar with rounded corners. bind then fills in the
 * nick and avatar from the message content and makes the surrounding view open the tribe info
 * screen for that tribe.
 */
package unnamed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTribeNameCardBinding
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService

open class TribeNameCardBinder :
    BaseChatViewHolder<ItemMsgInnerViewTribeNameCardBinding>() {
    final override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        // Because attachToParent is true, the card is added directly into the container layout.
        val inflate = ItemMsgInnerViewTribeNameCardBinding.inflate(
            LayoutInflater.from(layout.context),
            layout, true
        )
        inflate.ivAvatar.apply {
            roundCorner = 21.dp
            bitmapConfig = Bitmap.Config.ARGB_8888
        }
        return inflate
    }

    final override fun bind(message: ChatMessage) {
        // bind expects TribeNameCardContent, and any other content type throws ClassCastException
        // here.
        val content = message.content as AbsContent.TribeNameCardContent
        binding.run {
            tvName.text = content.nick
            GlideEngine.apiLazy.value.loadWithStyle(binding.ivAvatar, content.avatar,binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
            // The click goes on the container around the card, not on the card root. It is set
            // again on every bind, so it uses the current content's accid and code.
            val parentView = binding.root.parent as View
            parentView.setDebouncedClickListener {
                ARouter.getInstance().navigation(TribeComponentService::class.java)
                    .launchTribeInfo(it.context, content.accid, content.code)
            }
        }
    }
}
