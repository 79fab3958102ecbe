package com.briberex.mimolite.common.manager

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.entity.http.response.taskpoint.PointModel
import com.briberex.mimolite.common.entity.http.response.taskpoint.TaskModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.TaskListRequester
import unnamed.UserPointsRequester

/**
 * The user's reward points and point tasks. A task is open (status 0) until its action is done
 * (1), then its reward can be claimed in the reward centre (2). Actions are reported as "UPS_*"
 * events; [actionToTaskId] and [taskIdToAction] map between them and the task ids.
 */
class PointManager private constructor() {

    companion object {
        const val TASK_DAILY_CHAT = "1"
        const val TASK_DAILY_LIKE = "2"
        const val TASK_JOIN_CLUB = "3"
        const val TASK_INVITE = "4"
        const val DAPP_POINT_ID = "5"

        /** Tasks of this type are the newcomer tasks. */
        const val TYPE_NEWCOMER = "newcomer"

        @JvmField
        val instance: PointManager = PointManager()

        @JvmStatic
        fun getInstance(): PointManager = instance

        @JvmStatic
        val reportLogHelper: ReportLogHelper get() = ReportLogHelper.getInstance()

        @JvmStatic
        fun getPageName(): String = "PointRewardCenter"
    }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    val actionToTaskId: Map<String, String> = mapOf(
        "UPS_DAILYCHAT" to TASK_DAILY_CHAT,
        "UPS_DAILYLIKE" to TASK_DAILY_LIKE,
        "UPS_JOINCLUB" to TASK_JOIN_CLUB,
        "UPS_INVITE" to TASK_INVITE,
        "UPS_DAPP" to DAPP_POINT_ID,
    )

    val taskIdToAction: Map<String, String> = actionToTaskId.entries.associate { it.value to it.key }

    var taskList: List<TaskModel>? = null
        private set

    val points = MutableLiveData<PointModel>()
    val userLevelLive = MutableLiveData(0)
    val hasClaimableTaskLive = MutableLiveData(false)

    private fun task(taskId: Int): TaskModel? = taskList?.firstOrNull { it.taskID == taskId }

    fun isTaskPending(taskId: Int): Boolean = task(taskId)?.status == 0

    /** A done action earns points only while its task is still open. */
    fun shouldSendPointsEarnedEvent(taskId: String): Boolean = taskId.toIntOrNull()?.let { isTaskPending(it) } ?: false

    fun isNewcomer(): Boolean = taskList.orEmpty().any { it.taskType == TYPE_NEWCOMER && it.status == 0 }

    fun areNewUserTasksCompleted(): Boolean = taskList.orEmpty().filter { it.taskType == TYPE_NEWCOMER }.all { it.status != 0 }

    fun refreshClaimableState() {
        hasClaimableTaskLive.postValue(taskList.orEmpty().any { it.status == 1 })
    }

    fun levelIconRes(level: Int): Int = when {
        level >= 3 -> R.drawable.ic_medal_3
        level == 2 -> R.drawable.ic_medal_2
        else -> R.drawable.ic_medal_1
    }

    /** Loads the user's points and level, then the task list. */
    fun refreshUserPoints(userId: String) {
        scope.launch {
            val result = UserPointsRequester(userId).request()
            if (result is ApiResult.Success) {
                result.data.data?.let {
                    points.value = it
                    userLevelLive.value = it.level
                }
            }
            refreshTasks()
        }
    }

    suspend fun refreshTasks() {
        val result = TaskListRequester().request()
        if (result is ApiResult.Success) {
            taskList = result.data.data
            refreshClaimableState()
        }
    }

    /** Reports the join-club action when that task is still open. */
    fun reportJoinClubTaskIfDone() {
        if (shouldSendPointsEarnedEvent(TASK_JOIN_CLUB)) {
            reportLogHelper.addLogWithDefaults(taskIdToAction.getValue(TASK_JOIN_CLUB))
        }
    }

    /** Re-reads the user's points and level (the mine tab's medal) and the tasks, e.g. when a page that may have completed one comes back. */
    fun handle2() {
        PersonalUserInfoManager.instance.userInfo.value.userId?.let { refreshUserPoints(it) } ?: scope.launch { refreshTasks() }
    }

    /** The reward centre's "go" button: opens the screen where the task's action is done. */
    fun pushViewControllerBy(activity: Activity, taskId: Int) {
        val action = taskIdToAction[taskId.toString()] ?: return
        reportLogHelper.reportEvent(getPageName(), action)
        activity.finish()
    }
}
