/*
 * Binds MyTribeBean items to selectable tribe rows, each showing the tribe name and a select icon
 * that reflects isSelected. When hasAccessPublish is 0, the icon is disabled and the name turns
 * gray. Any other value enables the icon and uses black text. o inflates the row layout, and the
 * inner holder keeps the binding for later binds.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean
import com.briberex.mimolite.community.databinding.ListitemTribeSelectBinding
import social.cyberflow.zapry.R

class TribeSelectAdapter : BaseQuickAdapter<MyTribeBean, TribeSelectAdapter.TribeSelectViewHolder>() {

    override fun onBindViewHolder(holder: TribeSelectViewHolder, position: Int, item: MyTribeBean?) {
        // A null item leaves the holder's views unchanged, so they still show whatever a
        // previously bound item set.
        item?.run {
            holder.binding.apply {
                nameTv.text = name
                selectIv.isSelected = isSelected
                selectIv.isEnabled = hasAccessPublish != 0

                if (hasAccessPublish == 0) {
                    nameTv.setTextColor(ResourceUtils.getColor(R.color.gray_17th))
                } else {
                    nameTv.setTextColor(ResourceUtils.getColor(R.color.black_8th))
                }
            }
        }
    }

    override fun o(
        parent: ViewGroup,
        viewType: Int,
        context: Context
    ): TribeSelectViewHolder {
        val binding = ListitemTribeSelectBinding.inflate(LayoutInflater.from(context), parent, false)
        return TribeSelectViewHolder(binding)
    }

    inner class TribeSelectViewHolder(val binding: ListitemTribeSelectBinding) : RecyclerView.ViewHolder(binding.root)
}
