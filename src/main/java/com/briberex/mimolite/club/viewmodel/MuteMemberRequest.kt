/*
 * Mutes a member by calling banMember with type 1 and action "ADD"; requestRemoveBlack undoes this
 * with type 1 and "DEL".
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.entity.http.response.NormalResponse

internal suspend fun TribeMemberManagerViewModel.requestMuteMember(tMid: String, member: RoleMember): NormalResponse<Any> {
    return repository.tribeApi.banMember(tMid, member.userId, 1, "ADD")
}
