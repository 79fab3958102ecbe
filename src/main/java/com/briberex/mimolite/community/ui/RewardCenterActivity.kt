/*
 * Hosts the reward center web page and connects its JavaScript calls to native point and task
 * handling. Calls from the page arrive in dispatchJsMethod, which routes them by method name to
 * PointManager or the invite dialog. An "ActionCompleted" call only records its name. A collector
 * started in onCreate answers that recorded name later, when a task action event arrives.
 */
package com.briberex.mimolite.community.ui

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.briberex.mimolite.common.app.ZapryWebViewActivity
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.common.widget.dialog.InviteFriendDialog
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.FlowEventType
import com.google.gson.JsonObject

class RewardCenterActivity : ZapryWebViewActivity() {

    /**
     * Holds the name of the last ActionCompleted call from the page. The event collector sends
     * task callbacks to it and does nothing while it is null.
     */
    private var pendingAction : String? = null

    override fun dispatchJsMethod(
        method: String,
        jsonData: JsonObject?
    ) {
        // The base class handles the call first. The branches below match by substring in order,
        // so a name containing several keywords reaches only the first matching branch.
        super.dispatchJsMethod(method, jsonData)
        //领奖中心跳转页面: toNativePage
        if (method.contains("toNativePage")) {
            jsonData?.get("taskID")?.let {
                val taskID = it.getAsInt()
                PointManager.getInstance().apply {
                    pushViewControllerBy(this@RewardCenterActivity, taskID)
                }
            }
        }
        //领取积分同步: receivePointNativeSync
        else if (method.contains("receivePointNativeSync")) {
            // Without a signed-in user id, the whole call returns before any points are refreshed
            // or any task is marked.
            val userId = PersonalUserInfoManager.instance.userInfo.value.userId?:return
            PointManager.getInstance().refreshUserPoints(userId)
            jsonData?.get("taskID")?.let {
                val taskID = it.getAsInt()
                PointManager.getInstance().let { manager ->
                    val taskList = manager.taskList?:return
                    val task = taskList.firstOrNull { it.taskID == taskID }
                    task?.let {
                        // Sets the matching task's status to 2 locally, then recomputes the
                        // claimable state. A taskID not in the list changes nothing.
                        it.status = 2
                        manager.refreshClaimableState()
                    }
                }
            }
        }
        //同步返回任务状态(完成/未完成或领取奖励): ActionCompleted
        else if (method.contains("ActionCompleted")) {
            pendingAction = method
        }
        //邀请好友
        else if (method.contains("toInviteFriend")) {
            InviteFriendDialog().show(supportFragmentManager,"RewardCenterActivity")
        }
    }

    override fun initView() {
        binding.tvTitle.text = getString(R.string.point_reward_center)
        super.initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs in lifecycleScope, so it stops when the activity is destroyed.
            FlowEventManager.getInstance().observeEvents(FlowEventType.TaskActionEvent::class.java).collect {
                if (it is FlowEventType.TaskActionEvent) {
                    // The event's action is looked up in actionToTaskId. The task whose id equals
                    // that value as an Int supplies taskType and times, and the JSON goes back to
                    // the page under the stored call name.
                    pendingAction?.let { action->
                        PointManager.getInstance().actionToTaskId[it.action]?.let { taskId ->
                            val task = PointManager.getInstance().taskList?.firstOrNull { task-> task.taskID == taskId.toInt() }
                            task?.let {
                                val map = mapOf("taskID" to taskId, "taskType" to it.taskType, "times" to it.times)
                                sendCallback(action,GsonUtils.toJson(map))
                            }
                        }
                    }
                }
            }
        }
    }
}
