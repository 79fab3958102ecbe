/*
 * Handles the topic menu's delete, modify and report actions, chosen by the id of the clicked
 * view. Delete opens a confirm dialog whose action is TopicDeleteAction. Modify opens
 * TopicSubmitActivity for the topic, and report opens the feedback route. Any other view id does
 * nothing.
 */
package com.briberex.mimolite.community.ui

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import social.cyberflow.zapry.R
import unnamed.ConfirmDialog

class TopicMoreAction(private val tribeInfo: TribeInfo?, private val amAuthor: Boolean, private val activity: TopicDetailActivity , private val topicBean: TopicBean) : (View, String, String, String?, String?) -> Unit {

    override fun invoke(view: View, topicId: String, duid: String, commentId: String?, rootId: String?) {
        when (view.id) {
            R.id.delete_tv -> {
                // 删除动态
                val deleteByRole = (tribeInfo != null && !amAuthor)
                val m = ConfirmDialog.Factory.create(
                    activity.getString(R.string.common_tip),
                    activity.getString(if (deleteByRole) R.string.community_delete_stories_by_role else R.string.community_story_delete_tip),
                    TopicDeleteAction(activity, topicId, duid, tribeInfo)
                )
                m.show(activity.supportFragmentManager, "CommonConfirmDialog")
            }

            R.id.modify_tv -> {
                // 修改动态
                TopicSubmitActivity.start(activity, topicBean, topicBean.tbMids, tribeInfo != null)
            }

            R.id.report_tv -> {
                // 举报动态
                ARouter.getInstance().build("/message/FeedbackActivity").navigation()
            }
            else -> {}
        }
    }


}
