/*
 * Returns club tags from a preference-backed cache when it holds any, otherwise requests them from
 * the network and stores the fetched list in that cache before returning it.
 */
package com.briberex.mimolite.common.repository

import com.briberex.mimolite.common.entity.http.response.discover.ClubTag
import com.briberex.mimolite.common.entity.http.response.discover.ClubTagsResponse
import com.briberex.mimolite.common.manager.GlobalConfigOfAllPreference
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import unnamed.ClubTagsRequester
import unnamed.tryOrNull

/**
 * 俱乐部标签
 */
object ClubTagRepository {
    /**
     * 获取所有俱乐部标签，有缓存时直接返回缓存，否则从网络获取
     */
    suspend fun getHotClubTags(): List<ClubTag>? {
        val cachedTags = GlobalConfigOfAllPreference.clubTags

        // An empty cached list counts as no cache, so an empty list from the server is requested
        // again on every call.
        if (cachedTags.isNotEmpty()) {
            return cachedTags
        }

        val clubTagsRequester: BaseHttpRequester<ClubTagsResponse> = ClubTagsRequester()
        val apiResponse = clubTagsRequester.request()
        val apiData = if (apiResponse is ApiResult.Success) apiResponse.response else null
        return apiData?.let { response ->
            tryOrNull {
                val data = response.data.list
                // 存入缓存
                GlobalConfigOfAllPreference.clubTags = data
                data
            }
        }
    }
}
