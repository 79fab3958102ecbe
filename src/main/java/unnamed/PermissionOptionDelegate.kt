package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemIdGroupPermissionSwitchBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem
import com.briberex.mimolite.club.ui.identitygroup.entity.PermissionOption

/** A permission row with its switch: turning it reports the row's option and the new state. */
class PermissionOptionDelegate(
    private val onCheckedChange: (PermissionOption, Boolean) -> Unit,
) : ViewBinder<ItemIdGroupPermissionSwitchBinding, IdGroupItem.SwitchItem>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIdGroupPermissionSwitchBinding =
        ItemIdGroupPermissionSwitchBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemIdGroupPermissionSwitchBinding, item: IdGroupItem.SwitchItem) {
        binding.tvTitle.text = item.title
        binding.tvContent.text = item.content
        // The listener is cleared while the bound state is set, so a rebind reports no change.
        binding.swChecked.setOnCheckedChangeListener(null)
        binding.swChecked.isChecked = item.checked
        binding.swChecked.setOnCheckedChangeListener { _, checked -> onCheckedChange(item.option, checked) }
        binding.root.applyBackground(item.background)
    }
}
