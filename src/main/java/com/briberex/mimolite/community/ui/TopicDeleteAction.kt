/*
 * Confirm action that asks the view model to delete a topic, passing the tribe id, or null when
 * there is no tribe.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.common.entity.http.response.TribeInfo

class TopicDeleteAction(
    private val activity: TopicDetailActivity,
    private val topicId: String,
    private val duid: String,
    private val tribeInfo: TribeInfo?
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.deleteTopicAndNotify(topicId, duid, tribeInfo?.id)
    }
}
