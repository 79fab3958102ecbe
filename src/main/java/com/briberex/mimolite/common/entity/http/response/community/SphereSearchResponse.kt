/*
 * Maps a search response whose "data" object groups results into five category lists: dynamic
 * posts, clubs, dapps, market entries and NFTs, each of which may be absent independently of the
 * others. Gson fills these properties by reflection through their SerializedName keys, so the
 * private setters limit only Kotlin callers. The class inherits its remaining response fields from
 * BaseResponse.
 */
package com.briberex.mimolite.common.entity.http.response.community

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.google.gson.annotations.SerializedName

class SphereSearchResponse : BaseResponse() {

    /**
     * Null when the response has no "data" key, so callers must check it before reading any
     * category.
     */
    @SerializedName("data")
    var data: SearchResultData? = null
        private set

    /**
     * Each list stays null rather than empty when its key is missing, so an absent category and an
     * empty one stay distinguishable.
     */
    class SearchResultData {
        @SerializedName("dynamic")
        var dynamic: List<DynamicItem>? = null
            private set

        @SerializedName("club")
        var club: List<ClubItem>? = null
            private set

        @SerializedName("dapp")
        var dapp: List<DappItem>? = null
            private set

        @SerializedName("market")
        var market: List<MarketItem>? = null
            private set

        @SerializedName("nft")
        var nft: List<NftItem>? = null
            private set
    }

    /**
     * Numeric fields such as duid and ctime are non-null primitives; if the JSON omits them, Gson
     * leaves them at 0 instead of failing.
     */
    data class DynamicItem(
        @SerializedName("duid") val duid: Int,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("nick") val nick: String?,
        @SerializedName("did") val did: Int,
        @SerializedName("title") val title: String?,
        @SerializedName("content") val content: String?,
        @SerializedName("ctime") val ctime: Long,
        @SerializedName("media") val media: List<MediaItem>?,
        @SerializedName("praised_list") val praisedList: List<PraisedItem>?,
        @SerializedName("keyword") val keyword: List<String>?
    )

    /**
     * A missing aspectRatio reads as 0 rather than null.
     */
    data class MediaItem(
        @SerializedName("url") val url: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("aspectRatio") val aspectRatio: Float,
        @SerializedName("thumb") val thumb: String?
    )

    data class PraisedItem(
        @SerializedName("user_id") val userId: Int,
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("nick") val nick: String?
    )

    data class ClubItem(
        @SerializedName("avatar") val avatar: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("number") val number: Int,
        @SerializedName("tb_mid") val tbMid: String?,
        @SerializedName("keyword") val keyword: List<String>?
    )

    data class DappItem(
        @SerializedName("logo") val logo: String?,
        @SerializedName("url") val url: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("desc") val desc: String?,
        @SerializedName("dapp_id") val dappId: Int,
        @SerializedName("keyword") val keyword: List<String>?
    )

    /**
     * A missing percent_change_24h reads as 0.0, which looks the same as no price change.
     */
    data class MarketItem(
        @SerializedName("logo") val logo: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("volume_24h") val volume24h: Double,
        @SerializedName("price") val price: Double,
        @SerializedName("percent_change_24h") val percentChange24h: Double,
        @SerializedName("keyword") val keyword: List<String>?,
        @SerializedName("id") val id: Int,
        @SerializedName("symbol") val symbol: String?
    )

    /**
     * NFT results keep just the url; Gson ignores any other keys in each entry.
     */
    data class NftItem(
        @SerializedName("url") val url: String?
    )
}
