/*
 * Inflates and binds the permission button row of an identity-group list. It shows the item's
 * title and reports taps to the supplied callback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briberex.mimolite.club.databinding.ItemIdGroupPermissionButtonBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem

// 权限按钮Delegate
class PermissionButtonDelegate(
  @JvmField val onItemClick: (IdGroupItem) -> Unit
) :
  ViewBinder<ItemIdGroupPermissionButtonBinding, IdGroupItem.ButtonItem>() {

  /**
   * Passing false leaves attaching the inflated view to the RecyclerView.
   */
  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup) =
    ItemIdGroupPermissionButtonBinding.inflate(inflater, parent, false)

  override fun bind(binding: ItemIdGroupPermissionButtonBinding, item: IdGroupItem.ButtonItem) {
    binding.tvTitle.setText(item.title)
    // The listener captures the item from this bind call, and a tap passes the whole ButtonItem to
    // the callback, not just its title.
    binding.root.setDebouncedClickListener {
      onItemClick.invoke(item)
    }
  }
}
