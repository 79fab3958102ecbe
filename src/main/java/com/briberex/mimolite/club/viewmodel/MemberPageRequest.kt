/*
 * Requests one page of role members from the repository, forwarding page, tMid, roleId, nick and
 * exRole in that order without checking them.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.PageRoleMember
import com.briberex.mimolite.common.entity.http.response.NormalResponse

internal suspend fun TribeMemberManagerViewModel.requestMemberPage(
    page: Int,
    tMid: String,
    roleId: String,
    nick: String,
    exRole: String
): NormalResponse<PageRoleMember> {
    return repository.getPageRoleMembers(page, tMid, roleId, nick, exRole)
}
