/*
 * Wraps one share-code check as a callable: invoking it forwards the stored code to the tribe
 * service, reached through the view model's repository.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.common.entity.http.response.NormalResponse

internal class CheckShareCodeRequest(
    private val model: TribeViewModel,
    private val shareCode: String,
) {
    suspend operator fun invoke(): NormalResponse<ShareCodeInfo> {
        return model.repository.tribeService.checkShareCode(shareCode)
    }
}
