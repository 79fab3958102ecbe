/*
 * Loads the first page of users for a tribe and role, then replaces the dialog's member lists and
 * refreshes the display. Only a Success result changes state. allMembers gets the raw entries, and
 * displayMembers gets one item per user, grouped under an index letter.
 */
package com.briberex.mimolite.message.ui.chat.widget

import android.net.Uri
import com.briberex.mimolite.common.entity.http.response.GroupMemberSortResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.message.ui.setting.layout.SettingListItem
import java.util.Locale

internal suspend fun AtTargetSelectDialog.requestTribeUsers(
    tribeId: String,
    roleId: String,
) {
    val response = requestCatching {
        searchRepository.searchApi.fetchUserList(
            HashMap<String, String>().apply {
                put("tb_mid", tribeId)
                put("role_id", roleId)
                put("page", "1")
            },
        )
    }
    if (response is ApiResult.Success) {
        allMembers.clear()
        // allMembers is filled as a side effect inside the mapping, so both lists are built in one
        // pass. A null list leaves displayMembers empty and allMembers cleared.
        displayMembers = response.data.list?.mapNotNull {
            val uid = it.userId
            val nick = it.nick
            val nickname = it.nickname
            val remarks = it.remarks
            allMembers.add(GroupMemberSortResponse.Data(uid, nick, gnick = nickname, remarks = remarks))
            // The display name prefers remarks, then nickname, then nick. An empty remarks or
            // nickname is skipped.
            val name = when {
                !remarks.isNullOrEmpty() -> remarks
                !nickname.isNullOrEmpty() -> nickname
                else -> nick
            }

            // 取拼音首字母作为分组字母，非 A-Z 的归入 "#"
            val firstLetter = if (name.isNullOrEmpty()) {
                "#"
            } else {
                // For example, if toPinyin gives "zhang", the letter is "Z". A result starting
                // with a digit or symbol falls into "#".
                val letter = matchStrategy.toPinyin(name)
                    .substring(0, 1)
                    .uppercase(Locale.CHINESE)
                if (letter.matches("[A-Z]".toRegex())) letter else "#"
            }
            SettingListItem.UserItem(
                firstLetter = firstLetter,
                uid = uid,
                nick = name ?: "",
                avatar = Uri.parse(it.avatar),
            )
        }?.toMutableList() ?: mutableListOf()
        refreshMemberList()
    }
}
