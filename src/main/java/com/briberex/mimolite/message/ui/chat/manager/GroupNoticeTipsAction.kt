/*
 * Acts as a no-argument callback that opens the notice editor for a group chat. On invoke it
 * starts a coroutine on AppScope that fetches the group's base info. It grants edit rights only
 * when the group's user_id matches the current user's id. It then asks the tribe service, looked
 * up through ARouter, for the notice edit launch intent, with the group wrapped as
 * ConversationInfo.Group.
 */
package com.briberex.mimolite.message.ui.chat.manager

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.message.ext.userManager
import unnamed.AppLogger
import unnamed.AppScope
import kotlinx.coroutines.launch

internal class GroupNoticeTipsAction(
    private val groupId: String,
    private val context: Context,
    private val notice: String?
): Function0<Unit> {
    override fun invoke() {
        // canEdit is written and then read inside the same coroutine, so the service call sees the
        // outcome of the ownership check.
        var canEdit = false
        AppScope.launch {
            val groupInfo = GetGroupBaseInfoRequester(groupId).request()
            val localId = userManager.currentUserInfo.userId
            if (groupInfo is ApiResult.Success) {
                val data = groupInfo.value.data
                if (data?.user_id == localId) {
                    canEdit = true
                }
            } else {
                // A failed request is only logged; editing stays disabled, but the editor is still
                // requested.
                AppLogger.error("ChatTopTipsManager", "get group info error: ${groupInfo.errorMessage()}")
            }
            val tribeService = ARouter.getInstance().navigation(TribeComponentService::class.java)
            // A null notice is passed as an empty string.
            tribeService.getTribeNoticeEditLaunchIntent(context, notice ?: "", canEdit, 2,
                ConversationInfo.Group(groupId)
            )
        }
    }
}
