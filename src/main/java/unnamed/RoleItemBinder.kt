package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemTribeIdentityGroupBinding

/** One identity group on the manage page: its name in its colour and how many members hold it. */
class RoleItemBinder(
    private val onItemClick: (RoleItem) -> Unit,
) : ViewBinder<ItemTribeIdentityGroupBinding, RoleItem>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTribeIdentityGroupBinding =
        ItemTribeIdentityGroupBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemTribeIdentityGroupBinding, item: RoleItem) {
        binding.tvText.text = item.group.name
        binding.tvText.setTextColor(item.group.getColor())
        binding.tvMemberCount.text = item.group.num
        ViewClickBinder.bind({ onItemClick(item) }, binding.root)
    }
}
