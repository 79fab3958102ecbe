/*
 * Key-value preference store named GROUP_TYPE_V2, built on BasePreference.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object GroupTypePreference : BasePreference() {

    override fun getPrefName(): String = "GROUP_TYPE_V2"
}
