package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester
import com.briberex.mimolite.common.util.ThreadUtil

/**
 * Ends the signed-in session on the server; then, whatever the server answered, this device forgets the
 * session too and opens login as a new task (the same way as for a session the server no longer knows).
 */
class LogOutRequester : BaseHttpRequester<BaseResponse>() {
    override fun fillParams(params: HashMap<String, Any?>) {}

    override fun getPath(): String = "/user/logout"

    override suspend fun request(): ApiResult<BaseResponse> {
        val result = super.request()
        Logger2.i("LogOutRequester", "logout: $result")
        ThreadUtil.post2(RetryRunnable(0))
        return result
    }
}
