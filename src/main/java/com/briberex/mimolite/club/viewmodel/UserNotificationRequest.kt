/*
 * Wraps one user-notification fetch as a callable. Invoking it asks the tribe service, through the
 * view model's repository, for the notifications of the given usersId.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.entity.http.response.UserNotificationResponse

internal class UserNotificationRequest(
    private val model: TribeViewModel,
    private val usersId: String
) {
    suspend operator fun invoke(): NormalResponse<List<UserNotificationResponse.Data>> {
        return model.repository.tribeService.getUserNotification(usersId)
    }

}
