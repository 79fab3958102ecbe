package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

/**
 * Key-value store whose preference name is TRIBE_INFO.
 */
object TribeInfoPreference : BasePreference() {
    override val prefName: String
        get() = "TRIBE_INFO"
}
