/*
 * A single shared preference store whose storage name is TRIBE_INFO.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object TribeInfoPreference : BasePreference() {
    override fun getPrefName() = "TRIBE_INFO"
}
