/*
 * Deletes the reply bound at construction when the more dialog fires its action. It passes the
 * dialog's topic and owner ids to the activity's view model, using the dialog's contentTag as the
 * comment id, or the reply's own id when contentTag is null.
 */
package com.briberex.mimolite.community.ui

import android.view.View
import com.briberex.mimolite.common.entity.http.response.community.CommentBean

class CommentMoreAction(
    private val activity: CommentDetailActivity,
    private val commentBean: CommentBean
) :
    (View, String, String, String?, String?) -> Unit {
    override operator fun invoke(
        view: View,
        topicId: String,
        duid: String,
        contentTag: String?,
        commentId: String?
    ) {
        activity.getViewModel().deleteComment(
            topicId, duid, contentTag ?: commentBean.id, commentBean.pid, null,
            activity.intent.getBooleanExtra("EXTRA_IsDiscovery", true)
        )
    }

}
