/*
 * Checks a cached per-user status first and requests the task list only when it is not 2. A
 * fetched 2 is stored with applyAsync and ends in onTaskFinished on Main. Any other status hides
 * the copy-code group and tip, and a failed request only logs.
 */
package com.briberex.mimolite.common.widget.dialog

import android.view.View
import com.briberex.mimolite.common.entity.http.response.taskpoint.TaskListResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.TaskListRequester

/**
 * Checks whether the invite task is finished (status 2) and updates the dialog accordingly.
 */
suspend fun InviteFriendDialog.loadTaskState() {
    val preference = InviteFriendDialog.TaskPreferences
    // Missing entries default to 1, so only a stored 2 skips the request.
    if (preference.getInt2(userId, 1) == 2) {
        onTaskFinished()
        return
    }
    val requester: BaseHttpRequester<TaskListResponse> = TaskListRequester()
    val result = requester.request()
    if (result is ApiResult.Success) {
        // Only the first task counts; a null or empty list gives null, which hides the views.
        val finishUserTask = result.data.data?.firstOrNull()?.status
        withContext(Dispatchers.Main) {
            if (finishUserTask != 2) {
                binding!!.groupCopyCode.visibility = View.GONE
                binding!!.tvInvitationCodeTip.visibility = View.GONE
            } else {
                preference.put(userId, 2, preference.applyAsync)
                onTaskFinished()
            }
        }
    } else {
        AppLogger.logError("DailyTaskShareDialog", "Failed to request new task")
    }
}
