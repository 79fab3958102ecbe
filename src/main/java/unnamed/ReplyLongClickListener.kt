/*
 * On a long press, passes this listener's position and the pressed view's Int tag to the layout's
 * reply listener, if one is set. It always reports the press as consumed.
 */
package unnamed

import android.view.View
import com.briberex.mimolite.community.widget.RepliesLinearLayout

/**
 * 长摁事件
 */
internal class ReplyLongClickListener(@JvmField val repliesLayout : RepliesLinearLayout,
                                      @JvmField val position : Int
) : View.OnLongClickListener {

    override fun onLongClick(view: View): Boolean {
        repliesLayout.replyLongClickListener?.apply {
            this.onReplyAction(position, view.tag as Int)
        }
        return true
    }
}
