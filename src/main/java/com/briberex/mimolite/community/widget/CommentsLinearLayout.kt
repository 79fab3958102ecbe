package com.briberex.mimolite.community.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import java.util.LinkedList
import unnamed.CommentItemView

/**
 * Holds a reusable pool of comment item views plus a "more" click listener; nothing here reads
 * either yet.
 */
class CommentsLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    /**
     * Null means no pool; callers share the list to recycle views between bindings.
     */
    var cachedTextViewList: LinkedList<CommentItemView>? = null
    private var moreClickListener: View.OnClickListener? = null

    fun setOnMoreClickListener(listener: View.OnClickListener?) {
        moreClickListener = listener
    }
}
