/*
 * Holds one topic entry from search results as a BaseResultItem, and opens that topic's detail
 * screen through a DiscoverComponentService obtained from ARouter.
 */
package unnamed

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.DiscoverComponentService
import com.briberex.mimolite.common.entity.http.response.community.MediaBean

data class SearchResultTopic(
    val dUid: Int?,
    val avatar: String?,
    val nick: String?,
    val did: Int?,
    val title: String?,
    val content: String?,
    val cTime: Long,
    val media: List<MediaBean>?,
    val praisedList: List<Any>? = null,
    val keyword: List<String>? = null,
    val imgType: Int? = null,
) : BaseResultItem() {

    /** Opens the topic's detail page. */
    fun goTo() {
        // If ARouter returns no service, the safe call skips navigation; a null did or dUid is
        // passed as an empty string, with did first and dUid second.
        ARouter.getInstance().navigation(DiscoverComponentService::class.java)
            ?.launchTopicDetailActivity(ActivityUtil.getContext(), did?.toString().orEmpty(), dUid?.toString().orEmpty())
    }
}
