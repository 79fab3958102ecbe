/*
 * Binds a list of roles to checkbox rows for one member. Each row shows the role's name in the
 * role's color and is checked when the member's role ids include that role. The member is handed
 * to every view holder when it is created and read back from the holder at bind time.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.databinding.ItemSelectBinding

class RoleCheckBoxAdapter(@JvmField val member: RoleMember) :
    BaseQuickAdapter<RoleInfo, RoleCheckBoxAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: RoleInfo?) {
        Logger2.log(TAG, "onBindViewHolder() called with: holder = $holder, position = $position, item = $item")
        Logger2.log(TAG, "onBind() called with: item = $item")
        with(holder.binding) {
            checkbox.text = item?.name
            // A null item or a null color falls back to black.
            checkbox.setTextColor(item?.getColor() ?: Color.BLACK)
            // Null role ids leave the box unchecked; for a null item, the check looks for a null
            // id in the list.
            checkbox.isChecked = holder.member.roleIds?.contains(item?.id) ?: false
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to the parent, because the RecyclerView adds the row itself.
        return ViewHolder(
            member,
            ItemSelectBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    class ViewHolder(
        @JvmField val member: RoleMember,
        @JvmField val binding: ItemSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

    }

    companion object {
        private const val TAG = "RoleCheckBoxAdapter"
    }
}
