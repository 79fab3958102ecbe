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
}
