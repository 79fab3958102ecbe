/*
 * Binds one hot-market entry into a list row, by one of two paths. With a coin, the quotations
 * service looked up through ARouter fills the icon and texts and the row opens the coin page.
 * Without one, the texts and icon come straight from the item's own fields. onCreate inflates the
 * row binding once per holder, and onBind rewrites every shown view on each bind, because holders
 * are reused.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.community.databinding.ItemDiscoverHotMarketCommonBinding

class HotMarketAdapterDelegate : com.chad.library.adapter4.BaseMultiItemAdapter.OnMultiItemAdapterListener<DiscoverItem, HotMarketAdapterDelegate.HotMarketViewHolder> {

    override fun onBind(holder: HotMarketViewHolder, position: Int, item0: DiscoverItem?) {
        // A null item returns early. A non-null item of another DiscoverItem subtype fails this
        // cast with ClassCastException.
        val item = item0 as HotMarketItem? ?: return
        val itemView = holder.binding
        val tempCoin = item.coin
        if (tempCoin != null) {
            // The click listener is set only on the coin path; the else branch clears it on a
            // recycled view.
            // A tap opens the coin's price page.
            itemView.root.setDebouncedClickListener {
                ARouter.getInstance().navigation(QuotationsComponentService::class.java)
                    .launchCoinDetail(it.context, null, tempCoin, false)
            }
            // The service is looked up on every bind, and it is also the only code that writes the
            // coin row's views.
            ARouter.getInstance().navigation(QuotationsComponentService::class.java).bindCoinUI(
                tempCoin,
                itemView.ivMarketIcon,
                itemView.tvMarketName,
                itemView.tvMarketTips,
                itemView.tvPrice,
                itemView.tvPriceChangeRate
            )
        } else {
            itemView.root.setOnClickListener(null)
            itemView.tvMarketName.text = item.name
            itemView.tvMarketTips.text = item.tips
            itemView.tvPrice.text = item.price
            itemView.tvPriceChangeRate.text = item.changeRate
            // A null avatar is passed as an empty string.
            GlideEngine.instance.loadImage(
                itemView.root.context,
                item.avatar.orEmpty(),
                itemView.ivMarketIcon
            )
        }
    }

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): HotMarketViewHolder {
        return HotMarketViewHolder(
            ItemDiscoverHotMarketCommonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Set only at creation, so every reused holder keeps this stroke.
                ivMarketIcon.strokeInView = ColorFactory.createSemiTransparentWhite()
            })
    }

    class HotMarketViewHolder(val binding: ItemDiscoverHotMarketCommonBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val DEFAULT_VIEW_TYPE = 0
        }
    }
}
