/*
 * Singleton preference store that gives BasePreference DEVICE_ID as its preference name.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object DeviceIdPreference : BasePreference() {
    override fun getPrefName(): String {
        return "DEVICE_ID"
    }
}
