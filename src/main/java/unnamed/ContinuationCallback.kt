/*
 * Bridges a Retrofit call, or an ApiResult callback, to a suspended coroutine by resuming the
 * given continuation once per outcome. A successful response with a body resumes with that body. A
 * null body, a non-2xx response or a transport failure resumes with an exception. execute resumes
 * with the ApiResult itself.
 */
package unnamed

import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Invocation
import retrofit2.Response

class ContinuationCallback(
    private val continuation: Continuation<Any?>,
) : Callback<Any?>, ResponseCallback<Any?> {

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        when {
            response.isSuccessful -> {
                val body = response.body()
                if (body == null) {
                    // The error message names the service interface and method, read from the
                    // Invocation tag that Retrofit attaches to the request.
                    val invocation = call.request().tag(Invocation::class.java)
                    val method =
                        invocation!!.method()
                    val e = KotlinNullPointerException("Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null")
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(body)
                }
            }

            else -> {
                continuation.resumeWithException(HttpException(response))
            }
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun execute(result: ApiResult<Any?>) {
        continuation.resume(result)
    }
}
