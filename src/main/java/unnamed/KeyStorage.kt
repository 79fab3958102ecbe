package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

/**
 * One user's message encryption keys, stored as "<conversationId>-<keyVersion>" -> key.
 */
class KeyStorage(private val userId: String) : BasePreference() {

    override fun getPrefName(): String = "MsgEncrypt_$userId"

    /** The key of [keyVersion] for [conversationId]; empty when none is stored. */
    fun getKey(keyVersion: Int, conversationId: String): String =
        getString3("$conversationId-$keyVersion").orEmpty()
}
