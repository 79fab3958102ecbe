/*
 * Entry point for replacing a member's roles: it runs changeMemberRolesCatching inside runLoading,
 * and that step posts the outcome.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember

internal suspend fun TribeMemberManagerViewModel.changeMemberRoles(
    tMid: String,
    member: RoleMember,
    changedRoles: List<RoleInfo>
) {
    runLoading { changeMemberRolesCatching(tMid, member, changedRoles) }
}
