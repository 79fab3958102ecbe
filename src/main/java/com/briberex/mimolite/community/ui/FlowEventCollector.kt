/*
 * Applies app-wide topic events to the open detail screen, changing the view model's data and the
 * visible views in place. Every event is first matched against the shown topic with isSameTopic on
 * topic id and duid, so events for other topics do nothing. Praise events update either the topic
 * bar and praise header or a single comment row. Comment events reload or trim the comment list,
 * and a topic deletion closes the screen. It is collected in the activity's lifecycleScope, on the
 * main thread, so it touches binding, adapters and the view model directly.
 */
package com.briberex.mimolite.community.ui

import android.text.TextUtils
import android.util.Log
import com.briberex.mimolite.common.entity.http.response.community.PraiseUserBean
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.community.viewmodel.BaseCommunityViewModel
import com.briberex.mimolite.community.viewmodel.BaseCommentViewModel
import kotlinx.coroutines.flow.FlowCollector
import unnamed.CommentListAdapter
import unnamed.FlowEventType

class FlowEventCollector(private val activity : TopicDetailActivity): FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The cast throws ClassCastException for any value that is not a FlowEventType. The else
        // branch only covers FlowEventType subtypes that are not listed here.
        when (val event = value as FlowEventType) {
            is FlowEventType.TopicPraised -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到点赞通知 = ${event.topicId}")
                val topic = activity.viewModel.topic
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    val commentId = event.commentId
                    val isPraised = event.isPraised
                    // An empty or "0" comment id means the praise is for the topic itself. Any
                    // other id names a comment in the list.
                    if (TextUtils.isEmpty(commentId) || commentId == "0") {
                        // updateTopicPraise changes the topic's fields in place, and the bar is
                        // then redrawn from its new hasPraised and praiseCount.
                        BaseCommunityViewModel.updateTopicPraise(isPraised, topic)
                        activity.binding.praiseTv.updatePraiseState(topic.hasPraised, topic.praiseCount)
                        val model = activity.viewModel
                        // commentCounter backs the praise-user header, and its pageIndex holds the
                        // praise count, which setupTopicUi seeds from praiseCount. For example,
                        // with a count of 4, a praise puts the current user first and the count
                        // becomes 5.
                        model.commentCounter?.let{ item ->
                            // 初始化点赞用户列表（若为空）
                            if (item.users == null) {
                                item.users = mutableListOf()
                            }

                            // 获取当前用户信息
                            val userInfo = PersonalUserInfoManager.instance.userInfo.value
                            val userId = userInfo.userId
                            // 查找当前用户在列表中的位置
                            val praiseIndex = item.users?.indexOfLast { it.userId == userId } ?: -1

                            if (isPraised) {
                                // 点赞时添加到列表头部
                                val praiseUserBean = PraiseUserBean().apply {
                                    this.userId = userInfo.userId ?: ""
                                    this.nick = userInfo.nickname ?: ""
                                    this.avatar = userInfo.avatar ?: ""
                                }
                                item.users!!.add(0, praiseUserBean)
                                item.pageIndex++
                            } else {
                                if (praiseIndex >= 0) {
                                    // 取消点赞时移除
                                    item.users!!.removeAt(praiseIndex)
                                }
                                // pageIndex drops by one even when praiseIndex is -1, so the count
                                // follows the event rather than the loaded list.
                                item.pageIndex--
                            }
                            // The activity observes praiseLoaded and calls updateTopicHeader,
                            // which redraws the praise header.
                            model.praiseLoaded.value = true
                        }

                    } else {
                        // Only CommentBean items are scanned, and the index counts within that
                        // filtered list. The layout position adds the number of adapters placed
                        // before the comment list. A row that is off screen has no holder, but its
                        // bean is still updated in place.
                        for ((index, commentBean) in activity.commentAdapter.items.filterIsInstance<com.briberex.mimolite.common.entity.http.response.community.CommentBean>().withIndex()) {
                            if (commentBean.id == commentId) {
                                BaseCommunityViewModel.updateCommentPraise(isPraised, commentBean)
                                // 更新评论点赞状态
                                val holder = activity.binding.recyclerView.findViewHolderForLayoutPosition(activity.concatAdapter.beforeAdapterList.size + index) as CommentListAdapter.CommentViewHolder?
                                if (holder != null) {
                                    holder.binding.likeTv.updatePraiseState(commentBean.hasPraised, commentBean.praises)
                                }
                                // Stops at the first comment with a matching id.
                                break
                            }
                        }
                    }
                }
            }

            is FlowEventType.TopicCollected -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到收藏通知 = ${event.topicId}")
                val topic = activity.viewModel.topic
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    BaseCommunityViewModel.updateTopicCollect(event.isCollected, topic)
                    // 更新收藏状态
                    activity.binding.collectTv.updateCollectState(topic.hasCollect, topic.collectCount)
                }
            }

            is FlowEventType.CommentAdded -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到新评论通知 = ${event.topicId}")
                val topic = activity.viewModel.topic
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    // Reloads the comment list with loadMore set to false, the same call the
                    // refresh path makes. The comment count is then adjusted upward through the
                    // view model.
                    activity.viewModel.getCommentList(false, activity.viewModel.getTopicDid(), activity.viewModel.getTopicDuid(), null, activity.topicType)
                    activity.commentAdapter.notifyDataSetChanged()
                    activity.viewModel.adjustCommentCount(true)
                }
            }

            is FlowEventType.CommentDeleted -> {
                Log.e("TopicDetailActivity", "TopicDetailFragment 收到评论删除通知 = ${event.parentId}")
                val topic = activity.viewModel.topic
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    val commentAdapter = activity.commentAdapter
                    @Suppress("UNCHECKED_CAST")
                    val comments = commentAdapter.items as MutableList<com.briberex.mimolite.common.entity.http.response.community.CommentBean>
                    // An empty or "0" parentId marks a top-level comment, whose whole row is
                    // removed. Otherwise a reply is removed from inside its root comment, which
                    // requires a non-null rootCommentId.
                    if (TextUtils.isEmpty(event.parentId) || event.parentId == "0") {
                        BaseCommentViewModel.findCommentIndex(event.commentId, comments)?.let {
                            commentAdapter.removeAt(it)
                        }
                    } else {
                        BaseCommentViewModel.findCommentIndex(event.rootCommentId!!, comments)?.let {
                            val bean = comments[it]
                            bean.childComments?.list?.let { children ->
                                for (index in children.indices) {
                                    if (children[index].id == event.commentId) {
                                        (children as MutableList).removeAt(index)
                                        break
                                    }
                                }
                                // The reply count falls by one whenever the child list exists,
                                // even if no child matched.
                                bean.childComments!!.count = bean.childComments!!.count - 1
                            }
                            // The index is the root comment's position within the comment adapter,
                            // so the notification goes to that adapter's own row.
                            commentAdapter.notifyItemChanged(it)
                        }
                    }
                    // Runs for both top-level comments and replies.
                    activity.viewModel.adjustCommentCount(false)
                }


            }

            is FlowEventType.TopicDeleted -> {
                Log.e("TopicDetailActivity", "TopicListFragment 收到删除通知 = ${event.topicId}")
                val topic = activity.viewModel.topic
                if (topic != null && topic.isSameTopic(event.topicId, event.duid)) {
                    // Closes the screen after a 150 ms delay on the main handler instead of at
                    // once.
                    activity.mainHandler.postDelayed({ activity.finish() }, 150)
                }
            }

            else -> {}
        }
    }
}
