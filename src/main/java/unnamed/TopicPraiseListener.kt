/*
 * When a praise animation starts on a topic, passes the topic id, user id, extra and praise flag
 * to the detail activity's view model, so the praise request starts together with the animation.
 */
package unnamed

import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.widget.PraiseTextView

class TopicPraiseListener(private val activity: TopicDetailActivity) : PraiseAnimationListener {
    override fun onPraiseStart(
        view: PraiseTextView,
        topicId: String,
        dUid: String,
        extra: String?,
        isPraise: Boolean
    ) {
        activity.viewModel.praiseTopicAndNotify(topicId, dUid, extra, isPraise)
    }
}
