/*
 * Holds the listeners and the row pool that a replies list uses, without building any rows itself.
 * The more, click and long-click listeners are stored through their setter methods and read back
 * through the public properties. ReplyListener carries both the reply item and a positional
 * action.
 */
package com.briberex.mimolite.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import java.util.LinkedList
import unnamed.ReplyItemView

class RepliesLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    companion object {
        const val DEFAULT_STYLE = 0
    }
    var cachedTextViewList: LinkedList<ReplyItemView>? = null
    var moreClickListener: View.OnClickListener? = null
        private set
    /**
     * This property has a public setter, so it can be assigned directly or through
     * setOnReplyLongClickListener. The other two listeners can only be set through their methods.
     */
    var replyLongClickListener: ReplyListener? = null
    var replyClickListener: ReplyListener? = null
        private set

    fun setOnMoreClickListener(listener: View.OnClickListener?) {
        moreClickListener = listener
    }

    fun setOnReplyClickListener(listener: ReplyListener?) {
        replyClickListener = listener
    }

    fun setOnReplyLongClickListener(listener: ReplyListener?) {
        replyLongClickListener = listener
    }

    interface ReplyListener {
        fun onReply(replyBean: CommentBean)
        fun onReplyAction(groupPosition: Int, id: Int)
    }
}
