package unnamed

import com.briberex.mimolite.common.network.retrofit.RetrofitHelper

/**
 * API客户端
 */
object ApiClient {

    /**
     * API服务实例
     */
    val api: Web3SwapApi = RetrofitHelper.getInstance().create(Web3SwapApi::class.java)

    /** The coins with these comma-separated ids, with their quotes. */
    suspend fun loadCoin(ids: String) = api.getCoinInfo(ids)

    /** The signed-in user's favourite coins (first page of 200). */
    suspend fun loadFavorites() = api.getMyFavoriteCoins(1, 200)

    /** One page of the rank list [rankId]. */
    suspend fun getRanking(rankId: Int, page: Int, pageSize: Int) = api.getCoinRank(rankId, page, pageSize)
}
