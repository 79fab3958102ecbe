/*
 * Binds each recommended DApp to its row and forwards taps on the row, with the row's current
 * position, to whatever listener is set; the set button only gets a fixed label here.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.club.databinding.ItemRecommendAppBinding
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.chad.library.adapter4.BaseQuickAdapter
import social.cyberflow.zapry.R

/**
 * The recommended apps on the app-room page: icon, name, description and a "set" button (its clicks
 * are the page's); a tap on the row itself goes to [listener].
 */
class RecommendAppAdapter : BaseQuickAdapter<DApp, RecommendAppAdapter.ViewHolder>() {

    var listener: RecommendListener? = null

    class ViewHolder(val binding: ItemRecommendAppBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemRecommendAppBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: DApp?) {
        /**
         * A null item leaves the row showing whatever it was last bound to.
         */
        item ?: return
        with(holder.binding) {
            tvAppName.text = item.dappName
            tvAppDesc.text = item.dappDesc
            tvSet.text = root.context.getString(R.string.tribe_app_game_set)
            GlideEngine.api.loadWithStyle(holder.itemView, item.dappLogo, ivAppIcon, ImageLoadStyle.DappAvatarStyle)
            // The listener is read at tap time, and the position is taken from the holder then, so
            // a row moved since binding reports where it is now. With no listener the tap does
            // nothing. A row that has left the adapter reports RecyclerView.NO_POSITION.
            root.setOnClickListener { v ->
                listener?.onItemClick(this@RecommendAppAdapter, v, holder.bindingAdapterPosition)
            }
        }
    }
}
