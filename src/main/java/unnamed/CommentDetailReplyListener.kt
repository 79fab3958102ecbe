/*
 * When a reply is tapped, finds the comment whose id equals the reply's pid, scrolls to it and
 * posts a ParentCommentRunnable for that index.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.community.ui.CommentDetailActivity

class CommentDetailReplyListener(val activity: CommentDetailActivity) :
    CommentReplyAdapter.OnReplyClickListener {
    override fun onReply(commentBean: CommentBean) {
        activity.commentAdapter.items.forEachIndexed { detailPos, item ->
            if (item.id == commentBean.pid) {
                // Scrolls two positions past the matched index; a match at index 3 scrolls to 5.
                activity.binding.recyclerView.scrollToPosition(detailPos + 2)
                activity.binding.recyclerView.post(ParentCommentRunnable(activity, detailPos))
            }
        }
    }

}
