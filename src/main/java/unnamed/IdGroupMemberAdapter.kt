package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.briberex.mimolite.club.databinding.ItemIdGroupMemberBinding
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle

/**
 * The rows of an identity group's member page: a member holding the group (joinRole 1) offers
 * "remove", one who no longer holds it offers "add" back.
 */
class IdGroupMemberAdapter(
    onAddToRole: (RoleMemberItem) -> Unit,
    onRemove: (RoleMemberItem) -> Unit,
) : DelegateAdapter() {
    init {
        register(IdGroupMemberBinder(onAddToRole, onRemove))
        // the trailing "loading more" row LoadMoreManager adds while pages remain
        register(HotClubListAdapter.LoadingBinder())
    }
}

class IdGroupMemberBinder(
    private val onAddToRole: (RoleMemberItem) -> Unit,
    private val onRemove: (RoleMemberItem) -> Unit,
) : ViewBinder<ItemIdGroupMemberBinding, RoleMemberItem>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemIdGroupMemberBinding =
        ItemIdGroupMemberBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemIdGroupMemberBinding, item: RoleMemberItem) {
        val member = item.member
        binding.tvName.text = member.getDisplayNameMayHaveMatchedNick()
        GlideEngine.api.loadWithStyle(binding.root.context, member.avatar, binding.ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
        val holdsRole = member.joinRole == 1
        binding.tvRemove.isVisible = holdsRole
        binding.tvAdd.isVisible = !holdsRole
        ViewClickBinder.bind({ onRemove(item) }, binding.tvRemove)
        ViewClickBinder.bind({ onAddToRole(item) }, binding.tvAdd)
    }
}
