/*
 * Declares an interceptor that takes a chain, can read its request and proceeds to obtain a
 * response.
 */
package unnamed

fun interface Interceptor {
    @Throws(java.io.IOException::class)
    fun intercept(chain: Chain2): okhttp3.Response

    interface Chain2 {
        fun request(): okhttp3.Request

        @Throws(java.io.IOException::class)
        fun proceed(request: okhttp3.Request): okhttp3.Response
    }
}
