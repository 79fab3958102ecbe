/*
 * Shows integer items as icons, loading each into its row's image view through Glide. The row at
 * selectedPosition is marked selected. Each bind installs a click task carrying the position and
 * this adapter, and clickListener is the interface for selection callbacks. The adapter also keeps
 * the binding of the most recently created holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.club.databinding.ItemRoomIconBinding
import com.briberex.mimolite.common.util.GlideEngine

class RoomIconAdapter : BaseQuickAdapter<Int, RoomIconAdapter.IconViewHolder>() {

    interface OnIconClickListener {
        fun onIconSelected(position: Int)
    }

    var clickListener: OnIconClickListener? = null
    /**
     * -1 matches no position, so initially no icon shows as selected.
     */
    var selectedPosition = -1
    var binding: ItemRoomIconBinding? = null

    inner class IconViewHolder(binding: ItemRoomIconBinding) : RecyclerView.ViewHolder(binding.root) {
        val iconView: ImageView = binding.ivRoomIcon
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int, item: Int?) {
        // A fresh task is made on every bind so the position it carries matches the holder's
        // current position.
        val clickTask: IconClickTask = IconClickTask(position, this)
        ViewClickBinder.setClickListener(clickTask, holder.iconView)
        val isSelected = position == selectedPosition
        // A null item loads nothing, leaving whatever image the recycled view held.
        item?.let { GlideEngine.api.loadDefault(holder.iconView, it, holder.iconView) }

        // Set on every bind so a recycled view does not keep another position's selected state.
        holder.iconView.isSelected = isSelected
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): IconViewHolder {
        // Overwritten on each create, so it refers only to the last inflated row.
        binding = ItemRoomIconBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return IconViewHolder(binding!!)
    }

}
