package unnamed

import android.app.Activity
import android.view.LayoutInflater
import com.briberex.mimolite.common.entity.http.response.discover.ClubTags
import com.briberex.mimolite.community.ui.discover.HotClubActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

/** Names each hot-club tab after its tag, in the order of the tags the screen was opened with. */
class HotClubTabConfigStrategy(
    private val inflater: LayoutInflater,
    private val tabLayout: TabLayout,
    private val activity: Activity
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val tags = IntentExtras.getParcelableExtraCompat(activity.intent, HotClubActivity.TAGS, ClubTags::class.java)?.list
        tab.text = tags?.getOrNull(position)?.name.orEmpty()
    }
}
