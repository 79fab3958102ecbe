/*
 * Turns a DiscoverBannerBundle into the flat list of rows that the discover RecyclerView renders,
 * in a fixed order: the banner block, then a section title followed by its items for trends, clubs
 * and apps, and last a posts title with no items after it. UiDataSupplier does the conversion, and
 * an empty page stands in for its result if it fails.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.community.model.DiscoverBanners
import com.briberex.mimolite.community.model.DiscoverHotGroupTitle
import social.cyberflow.zapry.R
import unnamed.Catching
import unnamed.DiscoverBannerBundle
import unnamed.DiscoverPageData
import unnamed.ResourceUtils

object DiscoverListBuilder {

    /**
     *  将数据转化成界面展示的类型
     */
    fun wireData2RvData(data: DiscoverBannerBundle): ArrayList<Any> {
        // If UiDataSupplier throws or yields null, an empty page is used instead. The list then
        // still holds an empty banner block and all four section titles, so the headers show even
        // when there is no data.
        val discoverPageData = Catching.runOrNull { UiDataSupplier(data)() } ?: DiscoverPageData(
            banners = DiscoverBanners(emptyList()),
            market = emptyList(),
            tribe = emptyList(),
            dApp = emptyList())
        val array = arrayListOf<Any>()
        // banner
        discoverPageData.banners?.let { array.add(it) }
        // hot market
        array.add(
            DiscoverHotGroupTitle(
                titleText = ResourceUtils.getString(R.string.discover_popular_trends),
                jumpType = DiscoverHotGroupTitle.JumpType.JumpTypeHotMarket
            )
        )
        array.addAll(discoverPageData.market)
        // hot tribe
        array.add(
            DiscoverHotGroupTitle(
                titleText = ResourceUtils.getString(R.string.discover_popular_clubs),
                jumpType = DiscoverHotGroupTitle.JumpType.JumpTypeHotClub
            )
        )
        array.addAll(discoverPageData.tribe)
        // hot dApp
        array.add(
            DiscoverHotGroupTitle(
                titleText = ResourceUtils.getString(R.string.discover_app_recommendation),
                jumpType = DiscoverHotGroupTitle.JumpType.JumpTypeWallet
            )
        )
        array.addAll(discoverPageData.dApp)
        // hot post
        array.add(
            DiscoverHotGroupTitle(
                titleText = ResourceUtils.getString(R.string.discover_popular_posts),
                jumpType = DiscoverHotGroupTitle.JumpType.JumpTypeHotPost
            )
        )
        // The posts title is always the last row. Anything listed under it has to be appended by
        // the caller.
        return array
    }
}
