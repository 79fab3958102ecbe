/*
 * Hands a cached TribeInfo to the view model, together with this fragment's tribe id and false as
 * the third argument.
 */
package com.briberex.mimolite.club.ui

import com.briberex.mimolite.common.entity.http.response.TribeInfo

internal suspend fun TribeDetailFragment.refreshCachedTribe(cachedTribeInfo: TribeInfo) {
        getTribeViewModel().apply {
            handleTribeCacheInfo(cachedTribeInfo, getTribeId(), false)
        }
    }
