/*
 * Supplies session settings from the application's manifest metadata. Each setting is null when
 * its key is absent, so an unset value can be told apart from a set one.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class SessionSettingsMetadata(context: Context) : SessionSettingsProvider {

    /**
     * The metadata is read once at construction, and a missing bundle becomes the empty Bundle, so
     * every getter then sees its key as absent.
     */
    val metadata: Bundle = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData ?: Bundle.EMPTY

    override suspend fun fetchSettings() {
        // Nothing to fetch; the values are read from the application metadata.
    }

    /**
     * The containsKey check separates an absent key from a stored 0.0, because getDouble returns
     * 0.0 for a missing key.
     */
    override val samplingRate: Double?
        get() = if (metadata.containsKey("firebase_sessions_sampling_rate")) metadata.getDouble("firebase_sessions_sampling_rate") else null

    override val sessionEnabled: Boolean?
        get() = if (metadata.containsKey("firebase_sessions_enabled")) metadata.getBoolean("firebase_sessions_enabled") else null

    override val sessionRestartTimeout: kotlin.time.Duration?
        get() = if (metadata.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored int is taken as seconds; for example, 1800 becomes a 30-minute duration.
            metadata.getInt("firebase_sessions_sessions_restart_timeout").toDuration(DurationUnit.SECONDS)
        } else {
            null
        }
}
