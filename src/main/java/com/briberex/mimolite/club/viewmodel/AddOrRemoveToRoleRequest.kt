/*
 * Final role step: it forwards all four arguments unchanged to repository.changeMemberRole and
 * returns that call's result.
 */
package com.briberex.mimolite.club.viewmodel

internal suspend fun TribeMemberManagerViewModel.addOrRemoveToRoleRequest(
    tribeId: String,
    userId: String,
    roleId: String,
    addOrRemove: Boolean
) =
    repository.changeMemberRole(tribeId, userId, roleId, addOrRemove)
