package unnamed

import com.briberex.mimolite.community.widget.PraiseTextView

/**
 * Told by a [PraiseTextView] when its praise (or collect) animation starts, with the target and
 * the new state: position is the comment id for a comment, null for the topic itself.
 */
fun interface PraiseAnimationListener {
    fun onPraiseStart(view: PraiseTextView, topicId: String, dUid: String, position: String?, isPraise: Boolean)
}
