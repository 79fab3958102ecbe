package unnamed

import com.briberex.mimolite.sdk.im.api.AbsGroup

/** The group info the IM layer keeps: from memory, the local database or the backend. */
interface GroupManagerApi {
    suspend fun searchKeyword(keyword: String): List<AbsGroup>

    suspend fun suspendGet(groupId: String): AbsGroup?

    /** The group held in memory (null until it is loaded; a load starts then). */
    fun getGroup(groupId: String): AbsGroup?

    suspend fun deleteAll()
}

/** Where the group manager registers itself when it is made. */
object GroupManagerRegistry {
    @Volatile
    var manager: GroupManagerApi? = null
}
