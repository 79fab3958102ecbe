package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

/**
 * A single global preference file not scoped to a user.
 */
object GroupTypeMarkedPreference : BasePreference() {
    override fun getPrefName(): String = "GROUP_TYPE_MARKED_BY_CLIENT"
}
