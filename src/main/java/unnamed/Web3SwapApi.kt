/*
 * Retrofit service for coin quotations. Each method is a suspending, form-encoded POST whose
 * arguments become form fields, and each returns a NormalResponse wrapping the decoded body. The
 * endpoints cover coin info, price stats, ranked pages, historical quotes, the favorites list,
 * favorite updates, and token lookup by symbol. All of them sit under /web3swap except the last,
 * which uses /web3proxy.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.model.History
import com.briberex.mimolite.quotations.model.PriceStats
import com.briberex.mimolite.quotations.model.SymbolToken

interface Web3SwapApi {

    @POST("/web3swap/getCoinInfo")
    @FormUrlEncoded
    suspend fun getCoinInfo(
        @Field("ids") ids: String?
    ): NormalResponse<List<Coin>>

    @POST("/web3swap/getCoinPriceStats")
    @FormUrlEncoded
    suspend fun getCoinPriceStats(
        @Field("id") id: String
    ): NormalResponse<PriceStats>

    @POST("/web3swap/getCoinRank")
    @FormUrlEncoded
    suspend fun getCoinRank(
        @Field("id") id: Int,
        @Field("start") page:Int,
        @Field("pageSize") pageSize: Int
    ): NormalResponse<List<Coin>>

    @POST("/web3swap/getCoinQuotes")
    @FormUrlEncoded
    suspend fun getCoinQuotes(
        @Field("id") id: String,
        @Field("interval") interval: String,
        @Field("start") start: Long,
        @Field("end") end: Long
    ): NormalResponse<History>

    @POST("/web3swap/getMyFavoriteCoins")
    @FormUrlEncoded
    suspend fun getMyFavoriteCoins(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): NormalResponse<List<Coin>>

    @POST("/web3swap/setMyFavoriteCoin")
    @FormUrlEncoded
    suspend fun setMyFavoriteCoin(
        @Field("coinId") id: String,
        @Field("opt") opt: String,
        @Field("pos") pos: String
    ): NormalResponse<Any?>

    @POST("/web3proxy/tokens/symbol")
    @FormUrlEncoded
    suspend fun getTokensBySymbol(@Field("symbol") symbol: String): NormalResponse<List<SymbolToken>>

}
