package unnamed

/**
 * Provides the settings for session data collection.
 */
internal interface SessionSettingsProvider {
    /** The sampling rate for sessions */
    val samplingRate: Double?

    /** Whether session data collection is enabled */
    val sessionEnabled: Boolean?

    /** Timeout after which a session restarts */
    val sessionRestartTimeout: kotlin.time.Duration?

    /** Fetches the settings. */
    suspend fun fetchSettings()
}
