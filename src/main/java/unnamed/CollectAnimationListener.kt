package unnamed

import com.briberex.mimolite.community.ui.TopicDetailActivity
import com.briberex.mimolite.community.widget.PraiseTextView

/** The collect button of the topic detail: the animation start sends the collect change. */
class CollectAnimationListener(private val activity: TopicDetailActivity) : PraiseAnimationListener {
    override fun onPraiseStart(view: PraiseTextView, topicId: String, dUid: String, position: String?, isPraise: Boolean) {
        activity.viewModel.collectTopicAndNotify(topicId, dUid, isPraise)
    }
}
