package unnamed

import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt

/** A member's custom info (name, colour, role) in one conversation. */
interface UserCustomInfoProvider {
    /** What memory holds now (a load from the database starts when it holds nothing). */
    fun loadInfo(cid: String, uid: String): UserCustomInfoExt?

    fun insertIntoDb(cid: String, uid: String, info: UserCustomInfoExt)

    suspend fun fetchInfo(cid: String, uid: String): UserCustomInfoExt?
}
