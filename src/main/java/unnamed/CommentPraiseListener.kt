package unnamed

import com.briberex.mimolite.community.ui.CommentDetailActivity
import com.briberex.mimolite.community.widget.PraiseTextView

class CommentPraiseListener(val activity: CommentDetailActivity) : OnPraiseClickListener {
    /**
     * Forwards the current praised state; the view model decides whether to add or undo the
     * praise.
     */
    override fun onPraiseClick(view: PraiseTextView, topicId: String, dUid: String, extra: String?, isPraised: Boolean) {
        activity.viewModel.praise(topicId, dUid, extra, isPraised)
    }

}
