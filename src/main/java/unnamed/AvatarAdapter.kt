/*
 * Registers one binder with the delegate adapter that turns AvatarItem rows into avatar views;
 * each bind loads the item's avatar with the default avatar style.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemTribeChannelAvatarBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

/** A row of small round avatars; a tap on any of them calls [onAvatarClick]. */
class AvatarAdapter(private val onAvatarClick: () -> Unit) : DelegateAdapter() {
    init {
        register(object : ViewBinder<ItemTribeChannelAvatarBinding, AvatarItem>() {
            // The listener is set once, when the view is created, so recycled views keep it; it is
            // given no position, so every avatar reports the same tap.
            override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTribeChannelAvatarBinding =
                ItemTribeChannelAvatarBinding.inflate(inflater, parent, false).also { bd ->
                    bd.root.setOnClickListener { onAvatarClick() }
                }

            override fun bind(binding: ItemTribeChannelAvatarBinding, item: AvatarItem) {
                GlideEngine.api.loadWithStyle(binding.root.context, item.avatar, binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
            }
        })
    }
}
