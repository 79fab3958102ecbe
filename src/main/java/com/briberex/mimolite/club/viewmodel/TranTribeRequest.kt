package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleMember
import com.briberex.mimolite.common.entity.http.response.NormalResponse

// Transfers the tribe to the given member through the repository's API.
internal class TranTribeRequest(
    private val model:TribeMemberManagerViewModel,
    private val id: String,
    private val member: RoleMember
) {
    /**
     * Each call issues a new request; only the member's userId is sent as the new owner.
     */
    suspend operator fun invoke():NormalResponse<Any>{
        return model.repository.tribeApi.transferTribe(id,member.userId)
    }
}
