/*
 * Takes the member list size from a fetch result and emits it as a TribeMemberCountUpdate event.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.PageRoleMember
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.FlowEventType

/**
 * Emits the member count taken from a successful fetch result.
 */
internal suspend fun handleMemberCountFetch(result: ApiResult<PageRoleMember>) {
    // Callers must pass a Success here; a null list emits a count of 0.
    val count = (result as ApiResult.Success<PageRoleMember>).data.list?.size ?: 0
    FlowEventManager.getInstance().emit(FlowEventType.TribeMemberCountUpdate(count))
}
