package com.briberex.mimolite.community.ui

import com.briberex.mimolite.community.model.DiscoverBanner
import com.briberex.mimolite.community.model.DiscoverBanners
import unnamed.DiscoverBannerBundle
import unnamed.DiscoverDAppItem
import unnamed.DiscoverHotClubItem
import unnamed.DiscoverItem
import unnamed.DiscoverPageData
import unnamed.Logger2

/**
 * Turns a DiscoverBannerBundle into DiscoverPageData. Each invoke rebuilds every list from the
 * bundle.
 */
class UiDataSupplier(
    private val data: DiscoverBannerBundle
) : Function0<DiscoverPageData> {
    override fun invoke(): DiscoverPageData {
        val banners = createBanners()
        val discoverPage = data.header

        // 转换币种数据
        val coins = discoverPage.coin.orEmpty().map { coin ->
            DiscoverItem(
                coin = coin,
                type = 31
            )
        }

        // 转换热门俱乐部
        val hotClubs = discoverPage.club.orEmpty().map { club ->
            DiscoverHotClubItem(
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
                DiscoverDAppItem(
                    dappName = dapp.dapp_name.orEmpty(),
                    dappLogo = dapp.dapp_logo.orEmpty(),
                    dappDesc= dapp.dapp_desc.orEmpty(),
                    dappUrl = dapp.dapp_url,
                    dappRank = dapp.dapp_rank,
                    dappId = dapp.dapp_id,
                    created = dapp.created,
                    orderId = index + 1
                )
            }

        return DiscoverPageData(
            banners = banners,
            coins = coins,
            hotClubs = hotClubs,
            dappList = dappList
        )
    }

    /**
     * The placeholder is always appended after the real banners, so the result is never empty. For
     * example, two valid banners give three entries with the placeholder last.
     */
    private fun createBanners(): DiscoverBanners {
        // 预计算占位图Banner
        val placeBanner =  listOf(
            DiscoverBanner(
                thumbnailUrl = "",
                sourceUrl = "",
                id = 0,
                action = "",
                isVideo = false,
                isPlaceHolder = true
            )
        )

        // An entry is dropped when its thumbnail or type is missing, when it has no button, or
        // when its type is neither "img" nor "video". A missing "src" is kept as an empty
        // sourceUrl.
        val banners = data.banners.mapNotNull { sibData ->
            val extMap = sibData.extInfo
            val btn = sibData.btn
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
            // Only the first button is used. Its type becomes the banner id and its action becomes
            // the banner action.
            val firstBtn = btn.firstOrNull()
            if (firstBtn == null) {
                Logger2.warn("DiscoverListBuilder","no firstBtn")
                return@mapNotNull null
            }
            when (type) {
                "img" -> DiscoverBanner(
                    thumbnailUrl = thumbnailUrl,
                    sourceUrl = sourceUrl,
                    id = firstBtn.type,
                    action = firstBtn.action,
                    isVideo = false,
                    isPlaceHolder = false
                )
                "video" -> DiscoverBanner(
                    thumbnailUrl = thumbnailUrl,
                    sourceUrl = sourceUrl,
                    id = firstBtn.type,
                    action = firstBtn.action,
                    isVideo = true,
                    isPlaceHolder = false
                )
                else -> null
            }
        }

        return DiscoverBanners(banners + placeBanner)
    }
}
