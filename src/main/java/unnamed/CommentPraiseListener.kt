/*
 * Forwards praise-start events to the comment detail activity's view model, passing topic, user
 * id, extra and current praise state through unchanged.
 */
package unnamed

import com.briberex.mimolite.community.ui.CommentDetailActivity
import com.briberex.mimolite.community.widget.PraiseTextView

class CommentPraiseListener(val activity: CommentDetailActivity) : PraiseAnimationListener {
    override fun onPraiseStart(view: PraiseTextView, topicId: String, dUid: String, extra: String?, isPraised: Boolean) {
        activity.viewModel.praiseTopicAndNotify(topicId, dUid, extra, isPraised)
    }

}
