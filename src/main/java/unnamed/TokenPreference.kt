/*
 * A singleton preference store whose backing preference name is IM_TOKEN.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object TokenPreference: BasePreference() {
    override fun getPrefName() = "IM_TOKEN"
}
