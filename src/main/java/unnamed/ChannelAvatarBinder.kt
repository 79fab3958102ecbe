/*
 * Binds one recent-visitor avatar inside a tribe room row. It inflates the small avatar view and
 * loads the item's picture into it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemTribeChannelAvatarBinding
import com.briberex.mimolite.club.databinding.ItemTribeChannelBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

/** One avatar of a room row's recent visitors; tapping it acts as tapping the row's recent-visitor strip. */
class ChannelAvatarBinder(private val row: ItemTribeChannelBinding) : ViewBinder<ItemTribeChannelAvatarBinding, AvatarItem>() {
    /**
     * The click listener is attached once, when the view is inflated, so rebinding never stacks
     * listeners. A tap calls performClick on the row's recent-visitor strip, which runs whatever
     * listener that strip has.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTribeChannelAvatarBinding =
        ItemTribeChannelAvatarBinding.inflate(inflater, parent, false).also { bd ->
            bd.root.setOnClickListener { row.clRecentEnter.performClick() }
        }

    override fun bind(binding: ItemTribeChannelAvatarBinding, item: AvatarItem) {
        // Loads the item's avatar into ivAvatar with the default avatar style.
        GlideEngine.api.loadWithStyle(binding.root.context, item.avatar, binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
    }
}
