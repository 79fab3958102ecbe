package unnamed

class AppServiceHolder : MimoServiceProvider {
    companion object {
        @JvmField
        var DEFAULT: MimoServiceProvider? = null
    }

    /** Asks the provider the app set at start-up; null until one is set. */
    override suspend fun fetchToken(): String? = DEFAULT?.fetchToken()
}
