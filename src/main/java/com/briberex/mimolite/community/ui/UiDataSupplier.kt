/*
 * Turns a DiscoverBannerBundle into the DiscoverPageData for the discover page each time it is
 * invoked as a no-argument function. Banners are built from each entry's key-value ext info and
 * its first button, then followed by a fixed placeholder. The header's coin, club and dapp lists
 * are mapped one to one, with null lists becoming empty lists and null text fields becoming empty
 * strings. Every call builds new lists from the same bundle, and nothing else is stored.
 */
package com.briberex.mimolite.community.ui

import com.briberex.mimolite.community.model.DiscoverBanner
import com.briberex.mimolite.community.model.DiscoverBanners
import unnamed.DiscoverBannerBundle
import unnamed.DAppItem
import unnamed.DiscoverHotClub
import unnamed.HotMarketItem
import unnamed.DiscoverPageData
import unnamed.Logger2

class UiDataSupplier(
    private val data: DiscoverBannerBundle
) : Function0<DiscoverPageData> {
    override fun invoke(): DiscoverPageData {
        val banners = createBanners()
        val discoverPage = data.header

        // 转换币种数据
        val coins = discoverPage.coin.orEmpty().map { coin ->
            HotMarketItem(coin)
        }

        // 转换热门俱乐部
        val hotClubs = discoverPage.club.orEmpty().map { club ->
            DiscoverHotClub(
                club.name.orEmpty(),
                club.avatar.orEmpty(),
                club.desc.orEmpty(),
                club.user_count,
                club.id.orEmpty(),
                club.new_user
            )
        }

        // 转换DApp列表
        val dappList = discoverPage.dapp.orEmpty()
            .mapIndexed { index, dapp ->
                DAppItem(
                    name = dapp.dapp_name.orEmpty(),
                    iconUrl = dapp.dapp_logo.orEmpty(),
                    tips = dapp.dapp_desc.orEmpty(),
                    url = dapp.dapp_url,
                    rank = dapp.dapp_rank,
                    id = dapp.dapp_id,
                    orderId = index + 1
                )
            }

        return DiscoverPageData(
            banners = banners,
            market = coins,
            tribe = hotClubs,
            dApp = dappList
        )
    }

    private fun createBanners(): DiscoverBanners {
        // 预计算占位图Banner
        val placeBanner =  listOf(
            DiscoverBanner(
                thumbnail = "",
                src = "",
                type = 0,
                jumpUrl = "",
                isSrcVideo = false,
                isScoreBanner = true
            )
        )

        // Entries missing a thumbnail, a type or a button are logged and dropped, while an unknown
        // type is dropped without a log.
        val banners = data.banner.mapNotNull { sibData ->
            val extMap = sibData.extInfo
            val btn = sibData.btn
            // When a key appears more than once, find takes its first occurrence; a missing src is
            // allowed and becomes empty.
            val sourceUrl = extMap.find{ it.extKey == "src" }?.extValue.orEmpty()

            val thumbnailUrl = extMap.find{ it.extKey == "thumbnail" }?.extValue.orEmpty()
            if (thumbnailUrl.isEmpty()) {
                Logger2.warn("DiscoverListBuilder","no thumbnail")
                return@mapNotNull null
            }
            val type = extMap.find{ it.extKey == "type" }?.extValue.orEmpty()
            if (type.isEmpty()) {
                Logger2.warn("DiscoverListBuilder","no type")
                return@mapNotNull null
            }
            val firstBtn = btn.firstOrNull()
            if (firstBtn == null) {
                Logger2.warn("DiscoverListBuilder","no firstBtn")
                return@mapNotNull null
            }
            // Only "img" and "video" produce a banner, and the two differ only in isSrcVideo.
            when (type) {
                "img" -> DiscoverBanner(
                    thumbnail = thumbnailUrl,
                    src = sourceUrl,
                    type = firstBtn.type,
                    jumpUrl = firstBtn.action,
                    isSrcVideo = false,
                    isScoreBanner = false
                )
                "video" -> DiscoverBanner(
                    thumbnail = thumbnailUrl,
                    src = sourceUrl,
                    type = firstBtn.type,
                    jumpUrl = firstBtn.action,
                    isSrcVideo = true,
                    isScoreBanner = false
                )
                else -> null
            }
        }

        // Example: two valid entries give three banners with the placeholder last, and no valid
        // entries give just the placeholder.
        return DiscoverBanners(banners + placeBanner)
    }
}
