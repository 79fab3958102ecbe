package com.briberex.mimolite.community.ui

import android.text.TextUtils
import android.util.Log
import com.briberex.mimolite.common.entity.http.response.community.PraiseUserBean
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel
import com.briberex.mimolite.community.viewmodel.BaseCommentViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ActivityRunnable
import unnamed.CommentListAdapter
import unnamed.FlowEventType

/**
 * Handles app-wide events, and only those whose topic id and duid match the shown topic change
 * anything. A value that is not a FlowEventType throws on the cast.
 */
class FlowEventCollector(private val activity : TopicDetailActivity): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (val event = value as FlowEventType) {
            is FlowEventType.TopicPraised -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到点赞通知 = ${event.topicId}")
                val topic = activity.viewModel.topicBean
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    val commentId = event.commentId
                    val isPraised = event.isPraised
                    // An empty commentId or "0" means the topic itself was praised, not a comment.
                    if (TextUtils.isEmpty(commentId) || commentId == "0") {
                        BaseCommunityViewModel.updateTopicPraise(isPraised, topic)
                        activity.binding.praiseTv.setPraiseState(topic.hasPraised, topic.praiseCount)
                        val model = activity.viewModel
                        model.praiseUserPage?.let{ item ->
                            // 初始化点赞用户列表（若为空）
                            if (item.praiseUsers == null) {
                                item.praiseUsers = mutableListOf()
                            }

                            // 获取当前用户信息
                            val userInfo = PersonalUserInfoManager.instance.userInfo.value
                            val userId = userInfo.userId
                            // 查找当前用户在列表中的位置
                            val praiseIndex = item.praiseUsers?.indexOfLast { it.userId == userId } ?: -1

                            if (isPraised) {
                                // 点赞时添加到列表头部
                                val praiseUserBean = PraiseUserBean().apply {
                                    this.userId = userInfo.userId ?: ""
                                    this.nick = userInfo.nickname ?: ""
                                    this.avatar = userInfo.avatar ?: ""
                                }
                                // Praising puts the current user at the head of the list and
                                // raises the count by one.
                                item.praiseUsers!!.add(0, praiseUserBean)
                                item.praiseCount++
                            } else {
                                if (praiseIndex >= 0) {
                                    // 取消点赞时移除
                                    item.praiseUsers!!.removeAt(praiseIndex)
                                }
                                // The count drops by one even when the user was not found in the
                                // list.
                                item.praiseCount--
                            }
                            // Drives praiseUsersChanged, which refreshes the header.
                            model.praiseUsersChangedEvent.value = true
                        }

                    } else {
                        // Only top-level comments are searched. The visible holder is updated
                        // directly, at layout position equal to the number of adapters in
                        // concatAdapter.c_3 plus the index. Rows off screen pick up the model
                        // change when they are next bound.
                        for ((index, commentBean) in activity.commentAdapter.items.withIndex()) {
                            if (commentBean.id == commentId) {
                                BaseCommunityViewModel.updateCommentPraise(isPraised, commentBean)
                                // 更新评论点赞状态
                                val holder = activity.binding.recyclerView.findViewHolderForLayoutPosition(activity.concatAdapter.c_3.size + index) as CommentListAdapter.CommentViewHolder?
                                if (holder != null) {
                                    holder.binding.likeTv.setPraiseState(commentBean.hasPraised, commentBean.praises)
                                }
                                break
                            }
                        }
                    }
                }
            }

            is FlowEventType.TopicCollected -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到收藏通知 = ${event.topicId}")
                val topic = activity.viewModel.topicBean
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    BaseCommunityViewModel.updateTopicCollect(event.isCollected, topic)
                    // 更新收藏状态
                    activity.binding.collectTv.setCollectState(topic.hasCollect, topic.collectCount)
                }
            }

            is FlowEventType.CommentAdded -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到新评论通知 = ${event.topicId}")
                val topic = activity.viewModel.topicBean
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    // A new comment reloads the first page of 24 and raises the comment count by
                    // one.
                    activity.viewModel.getCommentList(false, activity.viewModel.currentTopicId(), activity.viewModel.currentDuid(), null, activity.topicType)
                    activity.commentAdapter.notifyDataSetChanged()
                    activity.viewModel.updateCommentCount(true)
                }
            }

            is FlowEventType.CommentDeleted -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到评论删除通知 = ${event.parentId}")
                val topic = activity.viewModel.topicBean
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    val commentAdapter = activity.commentAdapter
                    // An empty parentId or "0" means a top-level comment, whose row is removed. A
                    // reply requires a non-null rootCommentId; the first matching child is
                    // removed. The child count drops by one whenever the child list exists.
                    if (TextUtils.isEmpty(event.parentId) || event.parentId == "0") {
                        BaseCommentViewModel.findCommentIndex(event.commentId, commentAdapter.items)?.let {
                            commentAdapter.q(it)
                        }
                    } else {
                        BaseCommentViewModel.findCommentIndex(event.rootCommentId!!, commentAdapter.items)?.let {
                            val bean = commentAdapter.items[it]
                            bean.childComments?.list?.let { children ->
                                for (index in children.indices) {
                                    if (children[index].id == event.commentId) {
                                        children.removeAt(index)
                                        break
                                    }
                                }
                                bean.childComments!!.count = bean.childComments!!.count - 1
                            }
                            commentAdapter.notifyItemChanged(it)
                        }
                    }
                    activity.viewModel.updateCommentCount(false)
                }


            }

            is FlowEventType.TopicDeleted -> {
                Log.e("TopicDetailActivity", "TopicListFragment 收到删除通知 = ${event.topicId}")
                val topic = activity.viewModel.topicBean
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    // Posted to the main handler 150 ms later rather than run immediately.
                    activity.mainHandler.postDelayed(ActivityRunnable(activity, 2), 150)
                }
            }

            else -> {}
        }
    }
}
