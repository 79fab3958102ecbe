/*
 * Fetches one page of a tribe's blacklist through the repository's tribe API, passing the tribe
 * id, type and page through unchanged.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.model.BlackList
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo

internal suspend fun TribeMemberManagerViewModel.requestBlackListPage(tribe: TribeInfo, type: Int, page: Int): NormalResponse<BlackList> {
    return repository.tribeApi.getBlackList(tribe.id, type, page)
}
