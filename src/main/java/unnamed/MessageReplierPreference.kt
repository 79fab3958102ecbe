/*
 * A key-value store named MESSAGE_REPLIER that maps a replied message id to a comma-separated list
 * of ids.
 */
package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

object MessageReplierPreference : BasePreference() {

    fun getRepliedIds(repliedMessageId: String, deleteAfterRead: Boolean): List<String> {
        // A missing or empty entry yields an empty list, and "a,b" yields [a, b]. deleteAfterRead
        // removes the entry only when there was something to read.
        val value = getString3(repliedMessageId) ?: ""
        if (value.isEmpty()) return emptyList()
        val ids = value.split(",")
        if (deleteAfterRead) {
            remove(repliedMessageId, false)
        }
        return ids
    }

    override fun getPrefName(): String {
        return "MESSAGE_REPLIER"
    }
}
