/*
 * Chat view holder for group name card messages. inflateBinding inflates the card into the given
 * layout and sets up the avatar view. bind fills in the card's nick and avatar image and attaches
 * a click handler built from the content and the message.
 */
package unnamed

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewGroupNameCardBinding
import com.briberex.mimolite.sdk.im.api.AbsContent

open class GroupNameCardViewHolder : BaseChatViewHolder<ItemMsgInnerViewGroupNameCardBinding>() {

    final override fun inflateBinding(layout: ConstraintLayout): ViewBinding {
        return ItemMsgInnerViewGroupNameCardBinding.inflate(
            LayoutInflater.from(layout.context), layout, true
        ).also {
            // Gives the avatar a corner radius of 21dp, converted to pixels, and an ARGB_8888
            // bitmap config for full colour depth.
            it.ivAvatar.roundCorner = CollectionUtils2.dp2px(21)
            it.ivAvatar.bitmapConfig = Bitmap.Config.ARGB_8888
        }
    }

    final override fun bind(message: ChatMessage) {
        // This cast throws for any other content type, so this holder must only receive group name
        // card messages.
        val content = message.content as AbsContent.GroupNameCardContent
        binding.tvName.text = content.nick
        GlideEngine.getApi().loadWithStyle(
            binding.ivAvatar,
            content.avatar,
            binding.ivAvatar,
            ImageLoadStyle.DefaultAvatarStyle
        )

        // The click handler goes on the parent of the binding's root, not on the root itself, and
        // the cast requires that parent to be a View.
        ViewClickBinder.bindClick(GroupNameCardClickListener(content, message), binding.root.parent as View)
    }
}
