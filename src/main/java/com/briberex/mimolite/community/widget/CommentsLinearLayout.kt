/*
 * Builds a topic's comments into row views stacked in this layout. It takes rows from an optional
 * pool and creates them when none is available. The stored click listener is handed to each row as
 * the row is bound, so setOnMoreClickListener must be called before setComments for the rows to
 * respond.
 */
package com.briberex.mimolite.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.LinkedList
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.ImageLoadStyle
import unnamed.CommentItemView
import unnamed.StringTripleCallback

class CommentsLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * This is an optional pool shared with the owner. Rows are only taken from it here, so a null
     * or empty pool makes every row a new CommentItemView.
     */
    var cachedTextViewList: LinkedList<CommentItemView>? = null
    private var moreClickListener: View.OnClickListener? = null

    fun setOnMoreClickListener(listener: View.OnClickListener?) {
        moreClickListener = listener
    }

    /**
     * Shows a topic's first comments as rows (avatar, "nick：text" with clickable spans), reusing
     * pooled rows; the topic's position is kept in each row's tag for the "more" listener.
     */
    fun setComments(
        context: Context,
        comments: List<CommentBean>?,
        commentCount: Int,
        spanListener: StringTripleCallback?,
        position: Int
    ) {
        // Old rows are cleared first, so a null or empty list leaves the layout with no children.
        removeAllViews()
        comments?.forEach { comment ->
            val row = cachedTextViewList?.poll() ?: CommentItemView(context)
            // A null avatar is passed as an empty string rather than null.
            GlideEngine.api.loadWithStyle(context, comment.avatar ?: "", row.avatar, ImageLoadStyle.DefaultAvatarStyle)
            row.linkText.text = comment.findCommentWithNameSpanText(context, spanListener)
            row.tag = position
            row.setOnClickListener(moreClickListener)
            addView(row)
        }
    }
}
