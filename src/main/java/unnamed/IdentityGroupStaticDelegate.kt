package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.club.databinding.ItemIdGroupPermissionGroupTitleBinding
import com.briberex.mimolite.club.ui.identitygroup.entity.IdGroupItem

/** The heading above each group of rows on the identity-group permission page; it has no action. */
class IdentityGroupStaticDelegate : ViewBinder<ItemIdGroupPermissionGroupTitleBinding, IdGroupItem.GroupTitle>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIdGroupPermissionGroupTitleBinding =
        ItemIdGroupPermissionGroupTitleBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemIdGroupPermissionGroupTitleBinding, item: IdGroupItem.GroupTitle) {
        binding.tvTitle.text = item.title
    }
}
