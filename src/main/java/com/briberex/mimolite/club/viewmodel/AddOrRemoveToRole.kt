/*
 * Runs the member role add-or-remove chain, wrapping the catching step in runLoading.
 */
package com.briberex.mimolite.club.viewmodel

internal suspend fun TribeMemberManagerViewModel.addOrRemoveToRole(
    tribeId: String,
    userId: String,
    roleId: String,
    addOrRemove: Boolean
) {
    runLoading { addOrRemoveToRoleCatching(tribeId, userId, roleId, addOrRemove) }
}
