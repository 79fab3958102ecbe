package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService

/** A club (tribe) row of the search results; tapping it opens the tribe's info page. */
data class VideoItem(
    val name: String?,
    val icon: String?,
    val intro: String?,
    val memberCount: Int,
    val tbMid: String?,
    /** Position of the section's last row, whose divider is hidden. */
    val dividerPosition: Int?,
) : BaseResultItem() {

    fun goTo() {
        ARouter.getInstance().navigation(TribeComponentService::class.java)
            ?.launchTribeInfo(ActivityUtil.getContext(), tbMid, "search")
    }
}
