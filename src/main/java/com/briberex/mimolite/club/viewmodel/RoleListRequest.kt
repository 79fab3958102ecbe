/*
 * Fetches the role list for tMid directly from the tribe API, with no wrapping or error handling
 * here.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.common.entity.http.response.NormalResponse

suspend fun TribeMemberManagerViewModel.requestRoleList(tMid: String): NormalResponse<List<RoleInfo>> {
    return repository.tribeApi.getRoleList(tMid)
}
