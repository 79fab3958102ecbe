package unnamed

import com.briberex.mimolite.community.model.DiscoverBanners
import com.briberex.mimolite.community.model.DiscoverHotGroupTitle
import com.chad.library.adapter4.BaseMultiItemAdapter

/** The view type of each discover page row; the numbers match the delegates MultiTypeAdapter registers. */
class AdapterHelper : BaseMultiItemAdapter.OnItemViewTypeListener<DiscoverItem> {
    override fun onItemViewType(position: Int, list: List<DiscoverItem>): Int = when (list[position]) {
        is DiscoverBanners -> 100
        is DiscoverHotGroupTitle -> 101
        is HotMarketItem -> 102
        is DAppItem -> 103
        is DiscoverHotClub -> 104
        else -> throw IllegalArgumentException("no row for ${list[position]}")
    }
}
