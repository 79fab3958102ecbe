/*
 * Loads one blacklist page via requestBlackListPage, wraps the outcome with requestCatching and
 * posts that result to _blackListLiveData for observers.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.requestCatching

internal suspend fun TribeMemberManagerViewModel.loadBlackList(tribe: TribeInfo, type: Int, page: Int) {
    val result = requestCatching { requestBlackListPage(tribe, type, page) }
    _blackListLiveData.postValue(result)
}
