package unnamed

import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.api.RemarkApi
import com.briberex.mimolite.sdk.im.huanxin.HXUser

/**
 * User info of the IM layer. getUserInfo and currentUserInfo answer from memory at once (a miss
 * schedules a load); getUsers and searchUsers suspend and may fetch. Display names prefer the
 * per-conversation custom name, then the remark, then the nickname.
 */
interface UserInfoManager {
    val currentUserInfo: HXUser
    fun getUserInfo(uid: String): HXUser?
    fun isCurrentUser(uid: String?): Boolean
    fun getRemark2(remarkId: String?, userId: String): String
    fun getDisplayName(userId: String, conversationId: String, remarkId: String?): String?
    suspend fun getLatestNickName(userId: String, conversationId: String, customName: String?): String?
    val remarkApi: RemarkApi
    fun syncUserInfo(list: List<String>)
    suspend fun getUsers(uid: List<String>, withRemark: Boolean): Set<AbsUser>
    suspend fun searchUsers(key: String): List<AbsUser>
}
