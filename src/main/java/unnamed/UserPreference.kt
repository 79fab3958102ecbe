/*
 * Per-user preference store named from the user id and the namespace key: user "42" with key
 * "chat" gives "u42--chat".
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

abstract class UserPreference(private val userId: String) : BasePreference() {
    final override fun getPrefName(): String {
        return "u${userId}--${getNamespace().getKey()}"
    }

    abstract fun getNamespace(): StorageKey
}
