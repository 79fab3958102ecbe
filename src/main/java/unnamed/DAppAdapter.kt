/*
 * Binds recommended DApp entries into list rows. Each row inflates the common hot-DApp item
 * layout, then shows the entry's name, description and logo. The icon gets rounded corners, a thin
 * stroke and a click listener built from the entry. Items are typed Any, so binding casts both the
 * holder and the item, and a null item leaves the row as it was.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.RecommDAppsList
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import com.briberex.mimolite.community.databinding.ItemDiscoverHotDAppNewCommonBinding
import social.cyberflow.zapry.R

class DAppAdapter:
    BaseQuickAdapter<Any,RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DAppViewHolder(ItemDiscoverHotDAppNewCommonBinding
            .inflate(LayoutInflater.from(context),parent,false))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        item: Any?,
    ) {
        val holder1 = holder as DAppViewHolder
        // An item that is not a RecommDAppsList throws ClassCastException instead of being
        // skipped.
        val data = item as RecommDAppsList? ?: return
        holder1.binding.apply {
            tvName.text = data.dappName
            tvTips.text = data.dappDesc
            GlideEngine.api.loadWithStyle(root.context,data.dappLogo,ivIcon,ImageLoadStyle.DappAvatarStyle)
            ivIcon.roundCorner = this@DAppAdapter.context.resources.getDimensionPixelSize(R.dimen.d_app_icon_stoke_radius)
            // The stroke uses the white_12th colour and is half a dp wide, converted to pixels.
            ivIcon.strokeInView =
                StrokeInfo(
                ResourceUtils.getColor(R.color.white_12th),DensityUtils.dpToPx(0.5f).toFloat())
            ViewClickBinder.bindClick(DAppClickListener(data,3), root)
        }

    }
    inner class DAppViewHolder(val binding:ItemDiscoverHotDAppNewCommonBinding):RecyclerView.ViewHolder(binding.root)

}
