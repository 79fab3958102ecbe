/*
 * Banner payload of dapps, clubs and coins, where any list may be null.
 */
package com.briberex.mimolite.common.entity.http.response.discover

import com.briberex.mimolite.quotations.model.Coin

class DiscoverBannerData(
    val dapp: List<DiscoverDApp>?,
    val club: List<DiscoverClub>?,
    val coin: List<Coin>?
)
