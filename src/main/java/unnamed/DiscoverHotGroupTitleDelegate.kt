package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.community.databinding.ItemDiscoverHotMarketGroupTitleBinding
import com.briberex.mimolite.community.model.DiscoverHotGroupTitle

class DiscoverHotGroupTitleDelegate :
    com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener<DiscoverItem, DiscoverHotGroupTitleDelegate.TitleViewHolder> {

    /**
     * 创建ViewHolder
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleViewHolder {
        return TitleViewHolder(
            ItemDiscoverHotMarketGroupTitleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * 绑定ViewHolder
     */
    override fun onBind(
        holder: TitleViewHolder,
        position: Int,
        item0: DiscoverItem?
    ) {
        val item = item0 as DiscoverHotGroupTitle?
        // A null item leaves the previous title and click handler in place.
        item?.run {
            // 设置标题文本
            holder.binding.tvTitle.text = titleText
            // 设置更多按钮的点击事件
            ViewClickBinder.bind({
                // Goes where the group's jump type leads (hot market, hot posts, wallet, hot clubs).
                // The click is rebound on every bind, so it always uses the current item's jump.
                jumpType.jump(it.context)
            }, holder.binding.tvMore)
        }
    }

    /**
     * ViewHolder
     */
    class TitleViewHolder(val binding: ItemDiscoverHotMarketGroupTitleBinding) :
            RecyclerView.ViewHolder(binding.root) {

        companion object {

            const val defaultViewType = 0
        }
    }

}
