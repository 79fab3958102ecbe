/*
 * Shared view-model logic for community screens: it tracks the current tribe, decides which
 * actions a topic's "more" dialog shows, and runs praise, delete and share operations on topics.
 * Praise is optimistic: a PraiseTopic event goes out before the network request and is sent again
 * with the opposite value if the request does not succeed. Delete waits for the server and emits
 * DeleteTopic only after a success. Requests run inside withContext on
 * CoroutineConfig.DefaultScope, and their results are handled back in viewModelScope. The
 * companion helpers change beans in place to mirror praise and collect toggles.
 */
package com.briberex.mimolite.community.viewmodel

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.community.CommentBean
import com.briberex.mimolite.common.entity.http.response.community.TopicBean
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.ReportLogHelper
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.CommunityRepository
import unnamed.CoroutineConfig
import unnamed.DynamicActionRequester
import unnamed.FlowEventType
import unnamed.PraiseRequest
import unnamed.ActivityUtil
import unnamed.ToastUtils
import social.cyberflow.zapry.R

open class BaseCommunityViewModel : BaseViewModel() {

    private val repository = CommunityRepository()

    /**
     * The JvmName renames keep the property accessors from clashing on the JVM with the explicit
     * getTribeId() and setTribeId(String?) functions declared below, which share their signatures.
     */
    @get:JvmName("tribeInfoField") @set:JvmName("tribeInfoField")
    var tribeInfo: TribeInfo? = null
    @get:JvmName("tribeIdField") @set:JvmName("tribeIdField")
    var tribeId: String? = null

    companion object {
        @JvmStatic
        fun updateTopicPraise(isPraised: Boolean, bean: TopicBean) {
            // hasPraised is stored as 1 or 0 and the count moves by one. The floor keeps a
            // repeated un-praise from going negative: a count of 0 becomes -1 and is reset to 0.
            bean.hasPraised = if (isPraised) 1 else 0
            bean.praiseCount =
                if (isPraised) bean.praiseCount.plus(1) else bean.praiseCount.minus(1)
            if (bean.praiseCount < 0) {
                bean.praiseCount = 0
            }
        }

        @JvmStatic
        fun updateCommentPraise(isPraised: Boolean, bean: CommentBean) {
            bean.hasPraised = if (isPraised) 1 else 0
            // Same rule as the topic helper, applied to the comment's praises field.
            bean.praises = if (isPraised) bean.praises.plus(1) else bean.praises.minus(1)
            if (bean.praises < 0) {
                bean.praises = 0
            }
        }

        @JvmStatic
        fun updateTopicCollect(isCollected: Boolean, bean: TopicBean) {
            // Mirrors the praise helper for collections, with collectCount floored at zero.
            bean.hasCollect = if (isCollected) 1 else 0
            bean.collectCount =
                if (isCollected) bean.collectCount.plus(1) else bean.collectCount.minus(1)
            if (bean.collectCount < 0) {
                bean.collectCount = 0
            }
        }
    }

    fun setTribeId(tribeId: String?) {
        this.tribeId = tribeId
    }

    fun getTribeId(): String {
        // A set tribeInfo takes precedence over the plain tribeId. If neither is set, the result
        // falls back to an empty string, so callers always get a non-null value.
        return if (tribeInfo != null) tribeInfo!!.id else (tribeId ?: "")
    }

    fun setTribeInfo(info: TribeInfo?) {
        tribeInfo = info
    }

    fun buildMoreDialogAction(isOwner: Boolean): MoreDialogAction {
        var showModifyAction = false
        var showDeleteAction = false
        val showReportAction: Boolean

        // With no tribe context, only ownership matters: the owner gets modify and delete, and
        // everyone else gets report only.
        if (tribeInfo == null) {
            showReportAction = !isOwner
            showModifyAction = isOwner
            showDeleteAction = isOwner
        } else {
            val me = tribeInfo!!.accessList?.access
            // Inside a tribe, a member whose access has m_community == 1 may delete other people's
            // topics. For example, a non-owner with that access gets delete and report but not
            // modify.
            if (me != null && me.m_community == 1) {
                showDeleteAction = true
            }

            if (isOwner) {
                showModifyAction = true
                showDeleteAction = true
            }

            showReportAction = !isOwner
        }

        return MoreDialogAction(
            showDelete = showDeleteAction,
            showModify = showModifyAction,
            showReport = showReportAction
        )
    }

    fun praiseTopicAndNotify(topicId: String, dUid: String, cid: String?, isPraise: Boolean) {
        viewModelScope.launch {
            // The event is emitted before the request so the UI reflects the new praise state
            // immediately.
            FlowEventManager.getInstance().emit(
                FlowEventType.PraiseTopic(
                    tid = topicId,
                    uid = dUid,
                    cid = cid,
                    isPraised = isPraise
                )
            )
            // The request is built and sent off the calling context, and its tribe comes from
            // getTribeId(), so tribeInfo wins over tribeId.
            val request = withContext(CoroutineConfig.DefaultScope) {
                PraiseRequest(
                    topicId = topicId,
                    dUid = dUid,
                    commentId = cid,
                    tbMid = getTribeId(),
                    isDelete = !isPraise
                ).request()
            }
            when (request) {
                is ApiResult.Success -> {
                    // The points event fires only after a confirmed praise and only when
                    // PointManager reports the daily-like task should send it.
                    if (PointManager.getInstance().shouldSendPointsEarnedEvent(PointManager.TASK_DAILY_LIKE)) {
                        FlowEventManager.getInstance()
                            .emit(FlowEventType.UpsEvent("UPS_DAILYLIKE"))
                    }
                }

                is ApiResult.Failure -> {
                    // On failure the opposite isPraised is emitted, which reverts the optimistic
                    // update made before the request.
                    showToast(request.errorMessage())
                    //roll back
                    FlowEventManager.getInstance().emit(
                        FlowEventType.PraiseTopic(
                            tid = topicId,
                            uid = dUid,
                            cid = cid,
                            isPraised = !isPraise
                        )
                    )
                }

                else -> {
                    // Any other result is treated like a failure: a toast plus the same rollback
                    // event.
                    showToast(request.errorMessage())
                    //roll back
                    FlowEventManager.getInstance().emit(
                        FlowEventType.PraiseTopic(
                            tid = topicId,
                            uid = dUid,
                            cid = cid,
                            isPraised = !isPraise
                        )
                    )
                }
            }
        }
    }
    data class MoreDialogAction(
        val showDelete: Boolean,
        val showModify: Boolean,
        val showReport: Boolean
    )

    fun deleteTopicAndNotify(topicId: String, dUid: String, tribeId: String?) {
        viewModelScope.launch {
            // Loading covers only the request and is cleared before the result is handled, so it
            // is reset on success and on failure alike.
            setLoading(true)
            val request = withContext(CoroutineConfig.DefaultScope) {
                // The tribeId argument is passed straight through here, unlike praise, which uses
                // getTribeId().
                DynamicActionRequester(
                    did = topicId,
                    duid = dUid,
                    tbMid = tribeId
                ).request()
            }
            setLoading(false)
            when (request) {
                is ApiResult.Success -> {
                    // Deletion is broadcast only after the server confirms it, so there is nothing
                    // to roll back on failure.
                    FlowEventManager.getInstance().emit(FlowEventType.DeleteTopic(topicId, dUid))
                }

                is ApiResult.Failure -> {
                    showToast(request.errorMessage())
                }

                else -> {
                    showToast(request.errorMessage())
                }
            }
        }
    }

    fun shareTopic(manager: FragmentManager?, topicBean: TopicBean) {
        var shareType = "1"
        var contentImageUrl: String? = null
        var ratio = 1f
        // Only the first media item shapes the share card. With no media the card keeps type "1",
        // no image and a ratio of 1.
        topicBean.media?.takeIf { it.isNotEmpty() }?.let {
            val media = it[0]
            shareType = media.shareMediaType()
            contentImageUrl = media.thumbOrUrl()
            ratio = media.aspectRatio
        }

        // The share is delegated to MessageComponentService, looked up through ARouter. The
        // trailing lambda receives a success flag.
        ARouter.getInstance().navigation(MessageComponentService::class.java)
            .forwardTopicCard(
                manager,
                topicBean.did,
                topicBean.duid,
                topicBean.nick,
                topicBean.avatar.orEmpty(),
                topicBean.title.orEmpty(),
                topicBean.text.orEmpty(),
                shareType,
                contentImageUrl.orEmpty(),
                ratio
            ) {
                ToastUtils.showToast(
                    ActivityUtil.getCurrentContext(), getString2(
                        if (it) {
                            R.string.common_success
                        } else {
                            R.string.common_failed
                        }
                    ),
                    true
                )
                if (it) {
                    // The share log entry is written only when forwarding succeeded.
                    ReportLogHelper.getInstance().addLogWithDefaults(
                        "DYNAMIC_SHARE",
                        null,
                        tid = topicBean.did,
                        fid = topicBean.duid
                    )
                }
            }
    }
}
