/*
 * Calls operateMember for the member's userId with type 2 and operate ADD, returning the response
 * as it comes.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleMember

internal suspend fun TribeMemberManagerViewModel.banMemberRequest(tMid: String, member: RoleMember) =
    repository.tribeApi.operateMember(
        tMid = tMid, userId = member.userId, type = 2, operate = "ADD"
    )
