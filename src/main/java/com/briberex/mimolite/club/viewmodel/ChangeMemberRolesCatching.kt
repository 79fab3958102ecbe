/*
 * Wraps the role-replacement request in requestCatching and posts its value to resultLiveData, so
 * the no-change response from the request step is posted too.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.network.retrofit.requestCatching

internal suspend fun TribeMemberManagerViewModel.changeMemberRolesCatching(
    tMid: String,
    member: RoleMember,
    changedRoles: List<RoleInfo>
) {
    requestCatching { changeMemberRolesRequest(tMid, member, changedRoles) }.let { resultLiveData.postValue(it) }
}
