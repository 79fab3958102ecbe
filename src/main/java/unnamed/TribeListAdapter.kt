package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.TribeMsg
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.message.databinding.ItemTribeListBinding
import social.cyberflow.zapry.R

/**
 * Shows tribes in a list; the selected row and its two neighbours get distinct backgrounds.
 */
class TribeListAdapter : BaseQuickAdapter<TribeMsg, RecyclerView.ViewHolder>() {

    interface OnTribeSelectListener {
        fun onTribeSelected(index: Int, clubId: String)
    }

    var listener: OnTribeSelectListener? = null

    /**
     * Position of the highlighted tribe; rows are rebound against it on every bind.
     */
    var selectedIndex = 0

    inner class TribeViewHolder(val binding: ItemTribeListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: TribeMsg?) {
        val holder = holder as TribeViewHolder
        /**
         * A null item leaves the row unbound, keeping whatever a recycled holder showed.
         */
        val tribeMsg = item as TribeMsg?
        tribeMsg?.let { tribe ->
            GlideEngine.getApi().loadWithStyle(
                context,
                tribe.avatar ?: "",
                holder.binding.ivTribeIcon,
                ImageLoadStyle.DefaultAvatarStyle
            )
            // Row above the selection gets a rounded bottom-right corner and row below a rounded
            // top-right corner, e.g. with selectedIndex 3, rows 2 and 4.
            holder.binding.root.background = when (position) {
                selectedIndex -> ContextCompat.getDrawable(context, R.drawable.bg_selected)
                selectedIndex - 1 -> ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_unselected_bottom_right_rounded
                )

                selectedIndex + 1 -> ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_unselected_top_right_rounded
                )

                else -> ContextCompat.getDrawable(context, R.drawable.bg_unselected)
            }
            holder.binding.ivCurrentSelTribe.visibility =
                if (position == selectedIndex) View.VISIBLE else View.GONE

            // When unread is null the count is not reset, so a recycled row keeps its previous
            // number.
            tribe.unread?.let { num->
                holder.binding.tvSelectNum.setCount(num.toInt())
            }
            holder.binding.tvSelectNum.setBackgroundResource(R.drawable.bg_selected_room_num)
            holder.binding.root.setOnClickListener {
                // Uses the position captured at bind time, which may be stale if items move
                // without a rebind.
                listener?.onTribeSelected(position, tribe.id.orEmpty())
            }
        }

    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ItemTribeListBinding.inflate(LayoutInflater.from(context), parent, false)
        return TribeViewHolder(binding)
    }
}
