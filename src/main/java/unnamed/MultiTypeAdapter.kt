/*
 * Multi-type adapter for DiscoverItem rows, starting empty; AdapterHelper chooses each item's view
 * type, and types 100 to 104 each bind through their own delegate.
 */
package unnamed

import androidx.fragment.app.Fragment

class MultiTypeAdapter(fragment: Fragment) : com.chad.library.adapter4.BaseMultiItemAdapter<DiscoverItem>(emptyList()) {
    init {
        onItemViewType(AdapterHelper())
        addItemType(100, DiscoverBannerAdapterDelegate(fragment))
        addItemType(101, DiscoverHotGroupTitleDelegate())
        addItemType(102, HotMarketAdapterDelegate())
        addItemType(103, DiscoverAppAdapterDelegate())
        addItemType(104, HotClubDelegate())
    }
}
