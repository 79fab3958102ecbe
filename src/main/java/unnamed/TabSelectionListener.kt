/*
 * On each tab selection, writes the selected tab's position into the IM manager's retryCount
 * field. Unselect and reselect events do nothing.
 */
package unnamed

import com.briberex.mimolite.message.manager.IMManager
import com.google.android.material.tabs.TabLayout

/**
 * @Description: 监听tabLayout 切换，将当前选择打开的文件夹同步到imManager
 */
class TabSelectionListener(val layout: TabLayout) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        IMManager.instance.retryCount = layout.selectedTabPosition
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
