package com.briberex.mimolite.common.network.retrofit

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.util.GsonUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import unnamed.Logger2
import unnamed.ResponseCallback
import java.io.IOException
import java.lang.reflect.ParameterizedType

/**
 * Reads the reply of one [BaseHttpRequester] call into its RESPONSE type (the requester's type argument)
 * and hands the [ApiResult] on: iRet 1 is a Success, another iRet a Failure2 with the server's message
 * (an [ApiException] from the client's interceptor keeps its code), a non-2xx an Empty, anything else a
 * Failure.
 */
class RequestCallback<RESPONSE : BaseResponse>(
    private val requester: BaseHttpRequester<RESPONSE>,
    private val callback: ResponseCallback<in RESPONSE>,
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        Logger2.e(requester.getRequesterName() ?: "RequestCallback", "request failed: $e")
        callback.execute(
            if (e is ApiException) ApiResult.Failure2(e.code, e.message ?: "Unknown") else ApiResult.Failure(e)
        )
    }

    override fun onResponse(call: Call, response: Response) {
        val result: ApiResult<RESPONSE> = response.use {
            if (!it.isSuccessful) return@use ApiResult.Empty(it.code, it.message)
            try {
                val text = it.body?.string()
                @Suppress("UNCHECKED_CAST")
                val parsed = text?.let { json -> GsonUtils.gson().fromJson(json, responseType()) as RESPONSE? }
                when {
                    parsed == null -> ApiResult.Failure(NullDataException())
                    parsed.isSuccess -> ApiResult.Success(parsed)
                    else -> ApiResult.Failure2(parsed.iRet, parsed.sMsg ?: "Unknown")
                }
            } catch (e: Exception) {
                ApiResult.Failure(e)
            }
        }
        callback.execute(result)
    }

    /** The RESPONSE argument the requester's class (or an ancestor) gave to BaseHttpRequester. */
    private fun responseType(): java.lang.reflect.Type {
        var cls: Class<*>? = requester.javaClass
        while (cls != null) {
            val sup = cls.genericSuperclass
            if (sup is ParameterizedType && sup.rawType == BaseHttpRequester::class.java) {
                return sup.actualTypeArguments[0]
            }
            cls = cls.superclass
        }
        return BaseResponse::class.java
    }
}
