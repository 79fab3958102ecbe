/*
 * Receives one ApiResult carrying the given response type.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.ApiResult

interface ResponseCallback<RESPONSE> {
    fun execute(result: ApiResult<RESPONSE>)
}
