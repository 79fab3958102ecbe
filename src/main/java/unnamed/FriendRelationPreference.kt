/*
 * Key-value store named FRIEND_RELATION that keeps one int per user id, 1 for a friend and 0 for a
 * stranger, plus one service JSON string.
 */
package unnamed

import android.text.TextUtils
import com.briberex.mimolite.common.storage.kv2.BasePreference

object FriendRelationPreference : BasePreference() {
    override fun getPrefName(): String {
        return "FRIEND_RELATION"
    }

    /**
     * Ids that were never stored read back as 0, so they count as not friends.
     */
    fun isFriend(userId: String) = getInt2(userId, 0) == 1

    fun markAsFriends(userIds: List<String>) {
        putAll(userIds.map { // 以userId为key，认为是好友。取反见 #isFriend
            it to 1
        }, applyAsync)
    }

    fun markAsStrangers(userIds: List<String>) {
        putAll(userIds.map { // 以userId为key，认为是陌生人。取反见 #isFriend
            it to 0
        }, applyAsync)
    }

    fun setServiceJson(jsonStr: String?) {
        // Null or empty input removes the key rather than storing an empty value.
        if (TextUtils.isEmpty(jsonStr)) {
            remove("ServiceJson",true)
        } else {
            put("ServiceJson", jsonStr!!,true)
        }
    }
}
