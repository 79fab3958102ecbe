package unnamed

import android.content.Context
import java.util.UUID

/**
 * This install's device id: a random UUID made on first use and kept in [DeviceIdPreference], so it
 * stays the same across starts (sent with verification codes, H5 sessions and DApp pages).
 */
object DeviceIdentity {
    private const val KEY = "device_uuid"

    @get:JvmName("uuidValue")
    val uuid: UUID
        get() = getUuid()

    @JvmStatic
    @Synchronized
    fun getUuid(): UUID {
        DeviceIdPreference.getString3(KEY)?.takeIf { it.isNotEmpty() }?.let { stored ->
            Catching.tryOrNull { UUID.fromString(stored) }?.let { return it }
        }
        return UUID.randomUUID().also { DeviceIdPreference.put(KEY, it.toString(), false) }
    }

    @JvmStatic
    fun getUuid(context: Context): UUID = getUuid()

    @JvmStatic
    fun getDeviceUUID(): UUID = getUuid()
}
