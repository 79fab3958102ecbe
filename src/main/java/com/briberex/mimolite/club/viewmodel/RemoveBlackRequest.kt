/*
 * Maps a blacklist item's type to the banMember call that deletes it: types 1 and 2 are passed
 * through with action "DEL".
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.common.entity.http.response.NormalResponse

internal suspend fun TribeMemberManagerViewModel.requestRemoveBlack(item: BlackItem, tMid: String): NormalResponse<Any> {
    return when (item.type.toInt()) {
        1 -> {
            repository.tribeApi.banMember(tMid, item.ouid, 1, "DEL")
        }
        2 -> {
            repository.tribeApi.banMember(tMid, item.ouid, 2, "DEL")
        }
        else -> {
            // Any other type, such as 3, throws here and never reaches the API.
            throw IllegalArgumentException("type is illegal: ${item.type}")
        }
    }
}
