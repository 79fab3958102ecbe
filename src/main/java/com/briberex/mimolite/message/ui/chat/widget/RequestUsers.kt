/*
 * Loads a group's members, already grouped by index letter, and replaces the dialog's lists, but
 * only on Success. allMembers collects every non-null member. displayMembers gets one item per
 * member tagged with its group key, in map order. refreshMemberList is called after both lists are
 * rebuilt.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.net.Uri
import com.briberex.mimolite.common.entity.http.response.GroupMemberSortResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import unnamed.GroupMemberRequester

/**
 * 请求用户列表
 */
internal suspend fun AtTargetSelectDialog.requestUsers(groupId: String) {
    val groupMemberRequester: BaseHttpRequester<GroupMemberSortResponse> = GroupMemberRequester(groupId)
    val response = groupMemberRequester.request()
    if (response is ApiResult.Success) {
        val data = response.data.data.orEmpty()
        allMembers.clear()
        // For example, {"A": [m1, null], "#": [m2]} gives items A/m1 and #/m2. Null members are
        // dropped from both lists.
        displayMembers = data.flatMap { entry ->
            allMembers += entry.value.orEmpty().filterNotNull()
            entry.value.orEmpty().map { member ->
                member?.let {
                    SettingListItem.UserItem(
                        firstLetter = entry.key.orEmpty(),
                        uid = member.user_id.orEmpty(),
                        nick = member.getDisplayNameMayHaveMatchedNick().orEmpty(),
                        avatar = Uri.parse(member.avatar),
                    )
                }
            }.filterNotNull()
        }.toMutableList()
        refreshMemberList()
    }
}
