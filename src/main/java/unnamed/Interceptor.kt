package unnamed

/**
 * One step in a request chain; proceed hands the request on to the next step.
 */
fun interface Interceptor {
    @Throws(java.io.IOException::class)
    fun intercept(chain: Chain2): HttpResponse

    interface Chain2 {
        fun request(): HttpRequest

        @Throws(java.io.IOException::class)
        fun proceed(request: HttpRequest): HttpResponse
    }
}
