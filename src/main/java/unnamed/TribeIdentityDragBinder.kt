/*
 * Binds an IdentityGroupInfo row. It shows the role name in the role's color and calls onDragStart
 * with the item when ivDrag is long-pressed.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemTribeIdentityGroupDragBinding

class TribeIdentityDragBinder(
    val onDragStart: (IdentityGroupInfo) -> Unit
) : ViewBinder<ItemTribeIdentityGroupDragBinding, IdentityGroupInfo>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTribeIdentityGroupDragBinding {
        return ItemTribeIdentityGroupDragBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemTribeIdentityGroupDragBinding, item: IdentityGroupInfo) {
        binding.tvText.text = item.roleInfo.name
        binding.tvText.setTextColor(item.roleInfo.getColor())
        // The listener is set again on every bind, so a recycled view reports the item it shows
        // now. Returning true consumes the long press.
        binding.ivDrag.setOnLongClickListener {
            onDragStart(item)
            true
        }
    }
}
