/*
 * Wraps one tribe-statistics request as a callable. Invoking it sends the request for the stored
 * tribe id and returns its ApiResult unchanged.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.TribeStatisticsRequester

internal class TribeCommunityNameRequest(
    private val model: TribeViewModel,
    private val tribeId: String
) {
    suspend operator fun invoke(): ApiResult<TribeCommunityStatisticsResponse> {
        return TribeStatisticsRequester(tribeId).request()
    }
}
