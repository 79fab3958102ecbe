package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.entity.http.response.community.MyTribeBean
import com.briberex.mimolite.community.databinding.ListitemTribeSelectBinding
import com.chad.library.adapter4.BaseQuickAdapter
import social.cyberflow.zapry.R

/**
 * The rows of the tribe picker: the tribe's name and a check mark (both greyed where the user may not post); tapping a row flips its selection and reports the
 * row through [onItemSelectChanged].
 */
class TribeSelectItemAdapter : BaseQuickAdapter<MyTribeBean, TribeSelectItemAdapter.Holder>() {

    class Holder(val binding: ListitemTribeSelectBinding) : RecyclerView.ViewHolder(binding.root)

    var onItemSelectChanged: ((MyTribeBean) -> Unit)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): Holder =
        Holder(ListitemTribeSelectBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int, item: MyTribeBean?) {
        item ?: return
        holder.binding.nameTv.text = item.name
        holder.binding.selectIv.isSelected = item.isSelected
        // a club where the user may not post stories is greyed out, as the first commit's TribeSelectAdapter draws it
        holder.binding.selectIv.isEnabled = item.hasAccessPublish != 0
        holder.binding.nameTv.setTextColor(ResourceUtils.getColor(if (item.hasAccessPublish == 0) R.color.gray_17th else R.color.black_8th))
        holder.binding.root.setOnClickListener {
            if (item.hasAccessPublish == 0) return@setOnClickListener
            item.isSelected = !item.isSelected
            holder.binding.selectIv.isSelected = item.isSelected
            onItemSelectChanged?.invoke(item)
        }
    }
}
