/*
 * Holds one discover page's content: optional banners plus market, tribe and dApp lists.
 */
package unnamed

import com.briberex.mimolite.community.model.DiscoverBanners

class DiscoverPageData constructor(
    val banners: DiscoverBanners?,
    val market: List<HotMarketItem>,
    val tribe: List<DiscoverHotClub>,
    val dApp: List<DAppItem>
)
