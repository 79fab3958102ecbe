package unnamed

import com.briberex.mimolite.common.storage.kv2.BasePreference

/** One user's choices on DApp pages, by room (map id): whether the floating chat button shows. */
class DAppChatPreference(private val userId: String) : BasePreference() {
    override fun getPrefName(): String = "dapp_chat_$userId"
}
