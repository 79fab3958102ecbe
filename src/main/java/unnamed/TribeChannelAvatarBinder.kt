/*
 * Binder for a tribe channel avatar item. createBinding inflates the item layout without attaching
 * it to the parent and sets a debounced click listener on its root. bind loads the item's avatar
 * URL into ivAvatar with the default avatar style through GlideEngine.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import com.briberex.mimolite.club.databinding.ItemTribeChannelAvatarBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

class TribeChannelAvatarBinder(
    clickListener: ChannelAvatarClickListener
) : ViewBinder() {
    /**
     * The ChannelAvatarClickListener is stored as a View.OnClickListener, which compiles only if
     * it implements that interface.
     */
    private val clickListener: View.OnClickListener = clickListener

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val binding = ItemTribeChannelAvatarBinding.inflate(inflater, parent, false)
        setDebouncedClickListener(clickListener, binding.root)
        return binding
    }

    override fun bind(binding: ViewBinding, item: ChatListItem) {
        // Both casts throw ClassCastException if this binder receives another binding type or a
        // non-TribeChannelItem item.
        val b = binding as ItemTribeChannelAvatarBinding
        item as TribeChannelItem
        GlideEngine.getInstance().loadWithStyle(
            b.root.context,
            item.avatarUrl,
            b.ivAvatar,
            ImageLoadStyle.DefaultAvatarStyle
        )
    }
}
