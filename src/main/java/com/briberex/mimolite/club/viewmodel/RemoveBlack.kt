/*
 * Removes a blacklist entry through requestRemoveBlack and only logs the outcome; nothing is
 * posted to LiveData, so callers get no result back.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.BlackItem
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.requestCatching
import unnamed.AppLogger

internal suspend fun TribeMemberManagerViewModel.removeBlack(item: BlackItem, tMid: String) {
    // Each ApiResult branch logs differently: Failure carries an exception, while Failure2 and
    // Empty carry a server code and message.
    when (val result = requestCatching { requestRemoveBlack(item, tMid) }) {
        is ApiResult.Failure -> {
            result.exception.printStackTrace()
            // The "banMember:" prefix names the API call that requestRemoveBlack makes.
            AppLogger.e("TribeMemberManagerViewM", "banMember: " + "result exception ${result.exception.message}")
        }
        is ApiResult.Failure2 -> {
            AppLogger.e("TribeMemberManagerViewM", "banMember: " + "result failure==>> code ${result.code}, msg ${result.msg}")
        }
        is ApiResult.Empty -> {
            AppLogger.e("TribeMemberManagerViewM", "banMember: " + "result error==>> code ${result.code}, msg ${result.msg}")
        }
        is ApiResult.Success -> {
            AppLogger.i("TribeMemberManagerViewM", "banMember: " + "result success")
        }
    }
}
