package unnamed

import com.briberex.mimolite.common.network.retrofit.ApiResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.HttpException

/**
 * Resumes one suspended call exactly once with a body, an ApiResult or an error.
 */
class ContinuationCallback(
    private val continuation: Continuation<Any?>,
) : HttpCallback, ResponseCallback {

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        when {
            response.raw.isSuccessful() -> {
                val body = response.body
                // A successful response with no body is an error, named after the invoked method.
                if (body == null) {
                    val invocation = call.request().tags.get(CallInvocation::class.java) as? CallInvocation
                    val method =
                        invocation!!.method
                    val e = KotlinNullPointerException("Response from ${method.declaringClass.name}.${method.name} was null but response body type was declared as non-null")
                    continuation.resumeWithException(e)
                } else {
                    continuation.resume(body)
                }
            }

            else -> {
                // Non-success status codes resume with HttpException carrying the response.
                continuation.resumeWithException(HttpException(response))
            }
        }
    }

    override fun onFailure(call: HttpCall, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun execute(result: ApiResult) {
        continuation.resume(result)
    }
}
