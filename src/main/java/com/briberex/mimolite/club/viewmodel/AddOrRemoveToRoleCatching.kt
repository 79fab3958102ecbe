/*
 * Middle step of the role chain: it passes the request step through requestCatching and gives no
 * result back to its caller.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.network.retrofit.requestCatching

internal suspend fun TribeMemberManagerViewModel.addOrRemoveToRoleCatching(
    tribeId: String,
    userId: String,
    roleId: String,
    addOrRemove: Boolean
) {
    requestCatching { addOrRemoveToRoleRequest(tribeId, userId, roleId, addOrRemove) }
}
