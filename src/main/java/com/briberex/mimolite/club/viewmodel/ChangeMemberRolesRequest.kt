/*
 * Compares the member's current role ids with the requested ones and calls updateMemberRoles only
 * when they differ; otherwise it builds NormalResponse(Unit) locally, with no network call.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import unnamed.LogUtil

internal suspend fun TribeMemberManagerViewModel.changeMemberRolesRequest(
    tMid: String,
    member: RoleMember,
    changedRoles: List<RoleInfo>
): NormalResponse<Any> = repository.run {
    LogUtil.log("TribeManagerRepository", "changeMemberRoles() called with: id = $tMid, member = $member, changedRoles = $changedRoles")
    val newRoleIds = changedRoles.map { it.id }
    // An equal id list, such as [a, b] against [a, b], skips the request and yields
    // NormalResponse(Unit).
    if (member.roleIds == newRoleIds) {
        LogUtil.log("TribeManagerRepository", "changeMemberRoles() no change")
        NormalResponse(Unit)
    } else {
        // The full new role list is sent as a comma-separated string
        newRoleIds.joinToString(separator = ",").let {
            repository.tribeApi.updateMemberRoles(tMid, member.userId, it, null)
        }
    }
}
