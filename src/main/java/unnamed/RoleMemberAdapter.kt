package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemMemberBinding
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.club.ui.TribeMemberActivity.Type
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * The member rows of one identity group on the member page. What a row offers depends on the page's
 * [type]: the "more" menu (More), a transfer button (Transfer), add/remove for the group being filled
 * ([Type.RoleAddMember], by the member's joinRole), nothing for a plain list.
 */
class RoleMemberAdapter(val type: Type) : BaseQuickAdapter<RoleMember, RoleMemberAdapter.ViewHolder>() {

    /** The identity group this page lists ("0": all members). */
    var roleId: String = ""

    /** The tribe's identity groups, to name the groups a member holds. */
    var roleList: List<RoleInfo>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(val binding: ItemMemberBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemMemberBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: RoleMember?) {
        item ?: return
        with(holder.binding) {
            tvName.text = item.getDisplayNameMayHaveMatchedNick()
            GlideEngine.api.loadWithStyle(root.context, item.avatar, ivAvatar, ImageLoadStyle.DefaultAvatarStyle)
            val roles = roleList?.filter { item.roleIds?.contains(it.id) == true }.orEmpty()
            tvRoleName.text = roles.joinToString(" ") { it.name }
            tvRoleName.isVisible = roles.isNotEmpty()
            roles.firstOrNull()?.let { tvRoleName.setTextColor(it.getColor()) }
            val isMaster = item.master == 1
            ivMore.isVisible = type == Type.More && !isMaster
            btnAction.isVisible = type == Type.Transfer && !isMaster
            val adding = type is Type.RoleAddMember
            btnAddRoleMember.isVisible = adding && item.joinRole != 1
            btnRemoveRoleMember.isVisible = adding && item.joinRole == 1
        }
    }
}
