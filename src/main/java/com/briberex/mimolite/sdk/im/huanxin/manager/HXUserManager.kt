/*
 * Serves user profiles and display names for the chat layer from one lazily created instance that
 * owns a single UserInfoCache. getUserInfo reads only what is already in memory and, on a miss,
 * asks the cache to sync that user. Display-name lookups first check the conversation type. For
 * group and tribe-channel conversations they prefer a per-conversation custom name, then the
 * passed-in fallback, before the profile nickname. The suspend variant reads through getUsers
 * instead of the memory-only path.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.api.RemarkApi
import com.briberex.mimolite.sdk.im.huanxin.HXUser
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import unnamed.ConversationType
import unnamed.GroupTypeServiceHolder
import unnamed.ManagerHolder
import unnamed.Logger2
import unnamed.UserInfoManager

class HXUserManager : UserInfoManager{

    /**
     * The current user, display names and direct lookups all read from this one cache, while
     * remarkApi comes from the companion of UserInfoCache.
     */
    private val userInfoCache = UserInfoCache()

    companion object {
        private val instanceHolder: Lazy<HXUserManager> = lazy {
            HXUserManager()
        }

        fun getInstance(): UserInfoManager {
            return instanceHolder.value
        }

        val instance: HXUserManager
            get() = instanceHolder.value
    }

    /**
     * Never null: if the current uid is not cached yet, it returns a placeholder HXUser with empty
     * name fields, and a null current user becomes an empty uid.
     */
    override val currentUserInfo: HXUser get() {
        val currentUid = HuanXinWrapper.getInstance().currentUser().orEmpty()
        val currentUser = getUserInfo(currentUid)
        return currentUser ?:  HXUser(currentUid,"","")
    }

    /**
     * A null remarkId is passed on as an empty string, and a missing remark comes back as an empty
     * string.
     */
    override fun getRemark2(remarkId: String?, userId: String): String {
        return remarkApi.getRemark(userId, remarkId ?:"")?:""
    }


    override fun isCurrentUser(uid: String?): Boolean {
        val currentUserId = HuanXinWrapper.getInstance().currentUser()
        return currentUserId == uid
    }

    override suspend fun searchUsers(key: String): List<AbsUser> {
        return userInfoCache.searchKeyword(key)
    }

    override suspend fun getUsers(uid: List<String>, withRemark: Boolean): Set<AbsUser> {
        return userInfoCache.getUser(uid, withRemark)
    }

    override fun syncUserInfo(list: List<String>) {
        userInfoCache.syncInfoToMemory(list, forceFetch = false)
    }

    override fun getDisplayName(
        userId: String,
        conversationId: String,
        remarkId: String?
    ): String? {
        val conversationType = GroupTypeServiceHolder.instance.getSection(conversationId)
        val isGroupType = (conversationType == ConversationType.Group || conversationType == ConversationType.TribeChannel)
        if (isGroupType) {
            val cacheCustomInfo = ManagerHolder.userCustomInfoManager.loadInfo(conversationId, userId)
            val customName = cacheCustomInfo?.customName ?:""
            // Example: an empty custom name with remarkId "Bob" returns "Bob"; if both are empty,
            // control falls through to the nickname lookup below.
            val sourceName = if (customName.isEmpty()) remarkId ?:"" else customName
            if (sourceName.isNotEmpty()) {
                return sourceName
            }
        }

        // Non-group conversations and unnamed group members end here; a cache miss gives an empty
        // name rather than null, while starting a sync.
        val user = getUserInfo(userId)
        return  user?.nickname ?:""
    }

    override suspend fun getLatestNickName(
        userId: String,
        conversationId: String,
        customName: String?
    ): String? {
        val conversationType = GroupTypeServiceHolder.instance.getSection(conversationId)
        val isGroupType = (conversationType == ConversationType.Group || conversationType == ConversationType.TribeChannel)

        if (isGroupType) {
            val cacheCustomInfo = ManagerHolder.userCustomInfoManager.loadInfo(conversationId, userId)
            val cacheName = cacheCustomInfo?.customName ?:""
            val sourceName = if (cacheName.isEmpty()) customName ?:"" else cacheName
            if (sourceName.isNotEmpty()) {
                return sourceName
            }
        }

        // Unlike getDisplayName, this suspends on getUsers rather than reading memory only, and it
        // asks for no remark.
        val list = getUsers(listOf(userId), false).firstOrNull()
        return  list?.nickname ?:""
    }

    override val remarkApi: RemarkApi
        get() = UserInfoCache.currentRemarkApi()

    override fun getUserInfo(
        uid: String
    ): HXUser? {
        // This is a memory-only read that does not wait for the sync below, so the first call for
        // an uncached uid returns null.
        val cacheUser = userInfoCache.userCache[uid]
        if (null == cacheUser){
            // Not cached yet: load it into memory in the background
            userInfoCache.syncInfoToMemory(listOf(uid), forceFetch = false)
        }

        Logger2.info("UserInfoCache", "sycGetUser $cacheUser")
        return cacheUser
    }
}
