package unnamed

/** Services the app gets from its host platform, such as the push token. */
interface MimoServiceProvider {
    /** The push registration token, or null when it can't be had. */
    suspend fun fetchToken(): String?
}
