package unnamed

import android.view.View
import com.briberex.mimolite.club.model.RoleInfo
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * A tap on an identity group in the "manage identity" sheet: the row's checkbox toggles itself, and the
 * group joins or leaves [selectedRoles], the list the sheet's confirm button submits.
 */
class RoleSelectItemClick(
    private val adapter: RoleCheckBoxAdapter,
    private val selectedRoles: MutableList<RoleInfo>
) : BaseQuickAdapter.OnItemClickListener<RoleInfo> {
    override fun onClick(adapter: BaseQuickAdapter<RoleInfo, *>, view: View, position: Int) {
        val role = this.adapter.getItem(position) ?: return
        val existing = selectedRoles.firstOrNull { it.id == role.id }
        if (existing != null) selectedRoles.remove(existing) else selectedRoles.add(role)
    }
}
