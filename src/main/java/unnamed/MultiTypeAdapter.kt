package unnamed

import androidx.fragment.app.Fragment

class MultiTypeAdapter(fragment: Fragment) : com.chad.library.adapter4.a<DiscoverItem>(null) {
    init {
        k = AdapterHelper()
        // Each of the distinct numbers 100 to 104 is paired with one delegate. Only the banner
        // delegate receives the fragment.
        t(100, DiscoverBannerAdapterDelegate(fragment))
        t(101, DiscoverHotGroupTitleDelegate())
        t(102, HotMarketAdapterDelegate())
        t(103, DiscoverAppAdapterDelegate())
        t(104, HotClubDelegate())
    }
}
