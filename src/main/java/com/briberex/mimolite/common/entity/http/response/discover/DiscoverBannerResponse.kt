/*
 * Server reply wrapping the discover banner's dapp, club and coin lists.
 */
package com.briberex.mimolite.common.entity.http.response.discover

import com.briberex.mimolite.common.entity.http.response.BaseResponse

class DiscoverBannerResponse(val data: DiscoverBannerData) : BaseResponse()
