package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.entity.http.response.NormalResponse

// Removes the given member from the tribe through the repository's API.
internal class RemoveMemberRequest(
    private val model:TribeMemberManagerViewModel,
    private val tMid: String,
    private val member: RoleMember
) {

    /**
     * Each call issues a new request; the member is identified to the server only by userId.
     */
    suspend operator fun invoke():NormalResponse<Any>{
        return model.repository.tribeApi.removeMember(tMid,member.userId)
    }
}
