package unnamed

import android.view.LayoutInflater
import android.widget.TextView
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
        val title = inflater.inflate(android.R.layout.simple_list_item_1, tabLayout, false) as TextView
        title.setText(fragment.tabTitles[position])
        tab.customView = title
        tab.contentDescription = title.text
        if (position == defaultIndex) tab.select()
    }
}
