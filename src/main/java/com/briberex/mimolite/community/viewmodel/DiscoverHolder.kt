package com.briberex.mimolite.community.viewmodel

import com.briberex.mimolite.common.entity.http.response.BannerShowResponse
import com.briberex.mimolite.common.entity.http.response.discover.DiscoverBannerResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The two requests behind the discover page's head: its hot markets, clubs and DApps, and its banners. */
object DiscoverHolder {

    /** The hot coins, clubs and DApps of the discover page. */
    suspend fun requestDiscoverBanner(): ApiResult<DiscoverBannerResponse> = object : BaseHttpRequester<DiscoverBannerResponse>() {
        override fun fillParams(params: HashMap<String, Any?>) {}
        override fun getPath(): String = "/discover/v1/Home"
    }.request()

    /** The banners shown at the top of the community's discover page. */
    suspend fun requestCommunityBanner(): ApiResult<BannerShowResponse> = object : BaseHttpRequester<BannerShowResponse>() {
        override fun fillParams(params: HashMap<String, Any?>) {
            params["position"] = POSITION_COMMUNITY
        }
        override fun getPath(): String = "/banner/v1/List"
    }.request()

    const val POSITION_COMMUNITY = "community"
}
