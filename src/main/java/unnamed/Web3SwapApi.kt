package unnamed

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.model.History
import com.briberex.mimolite.quotations.model.PriceStats
import com.briberex.mimolite.quotations.model.SymbolToken

/**
 * Suspend endpoints for coin data; each call returns a NormalResponse wrapper.
 */
interface Web3SwapApi {

    @rv3("/web3swap/getCoinInfo")
    @hq1
    suspend fun getCoinInfo(
        @zi1("ids") ids: String?
    ): NormalResponse<List<Coin>>

    @rv3("/web3swap/getCoinPriceStats")
    @hq1
    suspend fun getCoinPriceStats(
        @zi1("id") id: String
    ): NormalResponse<PriceStats>

    /**
     * The page argument is sent under the key "start", not "page".
     */
    @rv3("/web3swap/getCoinRank")
    @hq1
    suspend fun getCoinRank(
        @zi1("id") id: Int,
        @zi1("start") page:Int,
        @zi1("pageSize") pageSize: Int
    ): NormalResponse<List<Coin>>

    /**
     * Requests quotes for one coin between start and end at the given interval; the units of the
     * bounds are set by the server.
     */
    @rv3("/web3swap/getCoinQuotes")
    @hq1
    suspend fun getCoinQuotes(
        @zi1("id") id: String,
        @zi1("interval") interval: String,
        @zi1("start") start: Long,
        @zi1("end") end: Long
    ): NormalResponse<History>

    @rv3("/web3swap/getMyFavoriteCoins")
    @hq1
    suspend fun getMyFavoriteCoins(
        @zi1("page") page: Int,
        @zi1("pageSize") pageSize: Int
    ): NormalResponse<List<Coin>>

    /**
     * The parameter named id is sent as "coinId"; opt and pos are passed through as strings.
     */
    @rv3("/web3swap/setMyFavoriteCoin")
    @hq1
    suspend fun setMyFavoriteCoin(
        @zi1("coinId") id: String,
        @zi1("opt") opt: String,
        @zi1("pos") pos: String
    ): NormalResponse<Any?>

    /**
     * Uses the web3proxy path, unlike the other web3swap endpoints.
     */
    @rv3("/web3proxy/tokens/symbol")
    @hq1
    suspend fun getTokensBySymbol(@zi1("symbol") symbol: String): NormalResponse<List<SymbolToken>>

}
