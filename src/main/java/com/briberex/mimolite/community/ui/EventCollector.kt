/*
 * Applies the app-wide events that the comment detail screen subscribes to, reading and changing
 * that activity's view model and adapters. Each event is skipped unless its did and duid match the
 * screen's topic. A praise on the header comment updates that comment and its praise button. A new
 * comment with a pid that is neither empty nor "0" reloads the first page of replies, and a
 * deleted comment with such a parent id is removed from the list. New and deleted comments on the
 * topic both adjust the count.
 */
package com.briberex.mimolite.community.ui

import android.text.TextUtils
import com.briberex.mimolite.community.viewmodel.BaseCommentViewModel
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.FlowEventType

class EventCollector<T>(private val activity: CommentDetailActivity) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not a FlowEventType; each type
        // the activity subscribes to is a FlowEventType.
        val event = value as FlowEventType
        when {
            event is FlowEventType.PraiseEvent -> {
                android.util.Log.e("CommentDetailActivity", "CommentDetailAc 收到点赞通知 = " + event.did)
                // Only praise of the header comment itself (its id as the praised comment)
                // updates the header comment's praise state.
                if (event.did == activity.getViewModel().did
                    && event.duid == activity.getViewModel().duid
                    && event.parentId == activity.getViewModel().commentBean.id) {
                    BaseCommunityViewModel.updateCommentPraise(
                        event.praiseInfo,
                        activity.getViewModel().commentBean
                    )
                    activity.binding.praiseTv.updatePraiseState(
                        activity.getViewModel().commentBean.hasPraised,
                        activity.getViewModel().commentBean.praises
                    )
                }
            }

            event is FlowEventType.NewCommentEvent -> {
                android.util.Log.e("CommentDetailActivity", "CommentDetailAc 收到新评论通知 = " + event.did)
                if (event.did == activity.getViewModel().did
                    && event.duid == activity.getViewModel().duid) {
                    val pid = (event.comment as com.briberex.mimolite.common.entity.http.response.community.CommentBean).pid
                    // Only comments whose pid is neither empty nor "0" reload the list; the count
                    // below is adjusted for every new comment on this topic.
                    if (!TextUtils.isEmpty(pid)
                        && pid != "0") {
                        activity.loadReplies(false)
                    }
                    // Adjusted after any reload request has been issued, for every new comment
                    // matching the topic.
                    activity.getViewModel().adjustCommentCount(true)
                }
            }

            event is FlowEventType.CommentDeleteEvent -> {
                android.util.Log.e("CommentDetailActivity", "CommentDetailAc 收到评论删除通知 = " + event.parentId)
                if (event.did == activity.getViewModel().did
                    && event.duid == activity.getViewModel().duid) {
                    if (!TextUtils.isEmpty(event.parentId)
                        && event.parentId != "0") {
                        // The search runs over a copy of the current items; when the id is not
                        // found, the null result leaves the list untouched.
                        BaseCommentViewModel.findCommentIndex(
                            event.commentId,
                            activity.commentAdapter.items.toMutableList()
                        )?.let {
                            activity.commentAdapter.removeAt(it)
                        }
                    }
                    // The count goes down for every matching deletion, also when no row was
                    // removed.
                    activity.getViewModel().adjustCommentCount(false)
                }
            }
        }
    }
}
