package unnamed

import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.api.RemarkApi
import com.briberex.mimolite.sdk.im.huanxin.HXUser

/**
 * The synchronous remark getters may return null, while getRemoteRemark suspends and returns a
 * non-null String. Lookups by id return a Set, and lookups by name return a List.
 */
interface UserInfoManager {
    fun isFriend(userId: String): Boolean
    fun removeFriends(list: List<String>)
    val client: HXUser?
    fun getClientFor(userId: String): HXUser?
    fun getRemarkName(userId: String, defaultName: String): String?
    fun getRemarkNameFor(userId: String, client: String, defaultName: String): String?

    val remarkApi: RemarkApi?
    suspend fun getRemoteRemark(userId: String, client: String?, defaultName: String): String
    suspend fun findUsersByIds(ids: List<String>, refresh: Boolean): Set<AbsUser>
    suspend fun findUsers(name: String): List<AbsUser>
}
