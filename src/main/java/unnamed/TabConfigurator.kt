package unnamed

import android.view.LayoutInflater
import com.briberex.mimolite.community.ui.CommunityTabFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The discover tab's strip: each page's tab gets its title from the fragment's tab titles; the
 * default page's tab starts selected.
 */
class TabConfigurator(
    private val inflater: LayoutInflater,
    private val tabLayout: TabLayout,
    private val fragment: CommunityTabFragment,
    private val defaultIndex: Int,
) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(fragment.tabTitles[position])
        if (position == defaultIndex) tab.select()
    }
}
