package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import unnamed.JsonName

class SphereSearchResponse : BaseResponse() {

    /**
     * Every list under data is nullable, so a category missing from the payload stays null rather
     * than empty; callers must handle both null and empty.
     */
    @JsonName("data")
    var data: SearchResultData? = null
        /**
         * Setters are private so only the JSON mapper fills these fields and screen code cannot
         * overwrite a parsed result.
         */
        private set

    class SearchResultData {
        @JsonName("dynamic")
        var dynamic: List<DynamicItem>? = null
            private set

        @JsonName("club")
        var club: List<ClubItem>? = null
            private set

        @JsonName("dapp")
        var dapp: List<DappItem>? = null
            private set

        @JsonName("market")
        var market: List<MarketItem>? = null
            private set

        @JsonName("nft")
        var nft: List<NftItem>? = null
            private set
    }

    /**
     * Numeric fields are non-null primitives, so an absent key leaves them at whatever default the
     * mapper uses instead of null.
     */
    data class DynamicItem(
        @JsonName("duid") val duid: Int,
        @JsonName("avatar") val avatar: String?,
        @JsonName("nick") val nick: String?,
        @JsonName("did") val did: Int,
        @JsonName("title") val title: String?,
        @JsonName("content") val content: String?,
        @JsonName("ctime") val ctime: Long,
        @JsonName("media") val media: List<MediaItem>?,
        @JsonName("praised_list") val praisedList: List<PraisedItem>?,
        @JsonName("keyword") val keyword: List<String>?
    )

    data class MediaItem(
        @JsonName("url") val url: String?,
        @JsonName("type") val type: String?,
        @JsonName("aspectRatio") val aspectRatio: Float,
        @JsonName("thumb") val thumb: String?
    )

    data class PraisedItem(
        @JsonName("user_id") val userId: Int,
        @JsonName("avatar") val avatar: String?,
        @JsonName("nick") val nick: String?
    )

    data class ClubItem(
        @JsonName("avatar") val avatar: String?,
        @JsonName("name") val name: String?,
        @JsonName("desc") val desc: String?,
        @JsonName("number") val number: Int,
        @JsonName("tb_mid") val tbMid: String?,
        @JsonName("keyword") val keyword: List<String>?
    )

    data class DappItem(
        @JsonName("logo") val logo: String?,
        @JsonName("url") val url: String?,
        @JsonName("name") val name: String?,
        @JsonName("desc") val desc: String?,
        @JsonName("dapp_id") val dappId: Int,
        @JsonName("keyword") val keyword: List<String>?
    )

    data class MarketItem(
        @JsonName("logo") val logo: String?,
        @JsonName("name") val name: String?,
        @JsonName("volume_24h") val volume24h: Double,
        @JsonName("price") val price: Double,
        @JsonName("percent_change_24h") val percentChange24h: Double,
        @JsonName("keyword") val keyword: List<String>?,
        @JsonName("id") val id: Int,
        @JsonName("symbol") val symbol: String?
    )

    data class NftItem(
        @JsonName("url") val url: String?
    )
}
