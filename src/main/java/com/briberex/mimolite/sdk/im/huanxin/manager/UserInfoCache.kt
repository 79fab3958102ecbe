/*
 * Keeps user profiles (id, nickname, avatar) in three tiers: the in-memory userCache map, a Room
 * table reached through DaoInvoker, and a server request made through YxInvoker. getUser checks
 * memory first, then the database, then the server, and writes what it finds back into the
 * database and into memory. syncInfoToMemory does the same in the background and returns nothing.
 * User data pushed from elsewhere arrives through submitUserData, because each new instance
 * registers itself with MapFactory; that path also updates remarks for the signed-in account.
 * Every write into memory goes through saveToMemory, which dispatches a CachedUserUpdated event
 * listing only the ids that actually changed.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import androidx.annotation.WorkerThread
import com.briberex.mimolite.common.entity.http.response.ResponseContainsUserInfo
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.HighSpeedRequiredInfoRequester
import com.briberex.mimolite.common.util.ThreadUtil
import com.briberex.mimolite.sdk.im.api.AbsUser
import com.briberex.mimolite.sdk.im.api.RemarkApi
import com.briberex.mimolite.sdk.im.entity.event.CachedUserUpdated
import com.briberex.mimolite.sdk.im.entity.event.RemarkChangeEvent
import com.briberex.mimolite.sdk.im.huanxin.HXUser
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import com.briberex.mimolite.sdk.im.huanxin.room.AppDatabaseHolder
import com.briberex.mimolite.sdk.im.huanxin.room.entity.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DefaultCoroutineScope
import unnamed.EmptyRemarkApi
import unnamed.MapFactory
import unnamed.UserDataReceiver
import unnamed.UserRemarkApi
import unnamed.toHXUsers
import unnamed.tryOrNull
import java.util.concurrent.ConcurrentHashMap

internal class UserInfoCache : UserDataReceiver {

    private val scope: CoroutineScope = DefaultCoroutineScope

    private val api by lazy {
        HuanXinWrapper.instance
    }

    init {
        // Assigning here makes the newest instance the receiver; an instance created later
        // replaces this one.
        MapFactory.userDataReceiver = this
    }

    /**
     * 通过接口返回的用户信息，用来存储描述
     */

    override fun submitUserData(data: List<ResponseContainsUserInfo>) {
        AppLogger.info("UserInfoCache", "submitUserData $data")
        // The caller returns at once; the database write, the memory update and the remark updates
        // all run later in scope.
        scope.launch {
            val infoList = data.toHXUsers()
            // Save to User.
            if (!infoList.isNullOrEmpty()) {
                daoInvoker.saveUserToDB(infoList)
                saveToMemory(infoList)
            }

            //更新备注
            val remarkChangedId = mutableSetOf<String>()
            data.forEach { userInfo ->
                with(userInfo) {
                    val uId = getUId().orEmpty()
                    val uRemark = getURemark().orEmpty()
                    // The default "" means a missing remark equals an empty incoming remark, so
                    // uId "42" with no stored remark and uRemark "" counts as no change. When
                    // nobody is signed in, currentRemarkApi returns EmptyRemarkApi.
                    val oldRemark = currentRemarkApi().getRemark(uId, "")
                    // Entries with an empty uId are skipped entirely.
                    if (uId.isNotEmpty() && oldRemark != uRemark) {
                        if (uRemark.isEmpty()) {
                            // Passes notify = false, and a single RemarkChangeEvent is dispatched
                            // after the loop, not one per user.
                            currentRemarkApi().remove(uId, notify = false)
                        } else {
                            currentRemarkApi().put(uId, uRemark, false)
                        }

                        remarkChangedId.add(uId)
                        AppLogger.info("UserInfoCache", "handleRemark $uId $oldRemark->$uRemark")
                    }
                }
            }
            AppLogger.info("UserInfoCache", "handleRemark change: ${remarkChangedId.isNotEmpty()}")
            if (remarkChangedId.isNotEmpty()) {
                HuanXinWrapper.instance.dispatchBusinessEvent(RemarkChangeEvent())
            }
        }
    }

    /**
     * Keyed by userId. Writes come from coroutines on scope and on Dispatchers.IO, so it is a
     * concurrent map.
     */
    internal val userCache = ConcurrentHashMap<String, HXUser>()

    @WorkerThread
    private suspend fun getUserInner(userIds: List<String>, forceFetch: Boolean): Set<AbsUser> {
        ThreadUtil.checkThread(false)
        val result = mutableSetOf<HXUser>()
        val needRequestFromServer = arrayListOf<String>()

        // First: get data from memory cache.
        userIds.forEach {
            userCache[it]?.also { user ->
                result.add(user)
                // Skips the add below, so an id found in memory never reaches the database or the
                // server lookup.
                return@forEach
            }
            needRequestFromServer.add(it)
        }

        // Second: get data from database.
        val needSaveToMemory = mutableListOf<HXUser>()
        if (needRequestFromServer.isNotEmpty()) {
            val fetchedUserInfo = daoInvoker.loadUserFromDB(needRequestFromServer)
            if (fetchedUserInfo.isNotEmpty()) {
                result.addAll(fetchedUserInfo)
                needSaveToMemory.addAll(fetchedUserInfo) // next: save to memory
                fetchedUserInfo.forEach { // Remove cached user
                    // Removing the ids found in the database leaves only the misses for the
                    // server.
                    needRequestFromServer.remove(it.userId)
                }
            }
        }

        // third: fetch from server
        val needRequest = if (forceFetch) userIds else needRequestFromServer
        if (needRequest.isNotEmpty()) {
            val fetchedUserFromServer = yxInvoker.fetchUser(needRequest.toTypedArray())
            // A null result (request failed) or an empty one leaves result with whatever memory
            // and the database gave.
            if (!fetchedUserFromServer.isNullOrEmpty()) {
                result.addAll(fetchedUserFromServer)
                daoInvoker.saveUserToDB(fetchedUserFromServer)
                needSaveToMemory.addAll(fetchedUserFromServer)
            }
        }

        // fourth:  save in memory.
        if (needSaveToMemory.isNotEmpty()) {
            // Users from the database come before users from the server in this list. If both have
            // the same id, the server copy is stored last and wins.
            saveToMemory(needSaveToMemory)
        }

        AppLogger.debug(
            "UserInfoCache",
            "getUser $forceFetch $result"
        )

        return result
    }

    /**
     * Moves the work to Dispatchers.IO, so getUser can be called from the main thread.
     */
    suspend fun getUser(userIds: List<String>, forceFetch: Boolean): Set<AbsUser> {
        return withContext(Dispatchers.IO) {
            getUserInner(userIds, forceFetch)
        }
    }


    private fun saveToMemory(fetchedUserInfo: List<HXUser>) {
        val changed = mutableListOf<String>()
        fetchedUserInfo.forEach { user ->
            val userId = user.userId
            val old = userCache[userId]
            // Only an entry whose formatIdentity differs from the cached one is replaced and
            // reported. Re-saving identical data fires no event.
            if (old?.formatIdentity() != user.formatIdentity()) {
                userCache[user.userId] = user // Save to Memory
                changed.add(userId)
            }
        }

        AppLogger.debug("UserInfoCache", "save to memory $fetchedUserInfo, changed: $changed")
        // dispatch user event changed.
        if (changed.isNotEmpty()) {
            api.dispatchBusinessEvent(CachedUserUpdated(changed))
        }
    }

    fun deleteAll() {
        // Runs asynchronously in scope, so this returns before any rows are removed.
        scope.launch {
            daoInvoker.deleteAll()
        }
    }

    suspend fun searchKeyword(keyword: String): List<HXUser> {
        return withContext(Dispatchers.IO) {
            daoInvoker.searchKeyword(keyword)
        }
    }

    fun syncInfoToMemory(syncList: List<String>, forceFetch: Boolean) {
        scope.launch {
            AppLogger.info("UserInfoCache", "syncInfoToMemory force:$forceFetch $syncList")

            val needFetchFromServer = ArrayList(syncList)

            // Filter.
            if (needFetchFromServer.isNotEmpty()) {
                val fetchedUserInfo = daoInvoker.loadUserFromDB(needFetchFromServer)
                if (fetchedUserInfo.isNotEmpty()) {
                    // Unlike getUserInner, database hits go to memory at once. A CachedUserUpdated
                    // event can fire here and again after the server reply.
                    saveToMemory(fetchedUserInfo) // next: save to memory
                }
                fetchedUserInfo.forEach { // Remove cached user
                    needFetchFromServer.remove(it.userId)
                }
            }

            // Fetch from server.
            if (forceFetch) {
                // forceFetch requests every id in syncList, including those just loaded from the
                // database.
                fetchUserInIoScope(syncList.toTypedArray())
            } else if (needFetchFromServer.isNotEmpty()) {
                fetchUserInIoScope(needFetchFromServer.toTypedArray())
            }
        }
    }

    /**
     * A null or empty server result leaves both the database and memory unchanged.
     */
    private suspend fun fetchUserInIoScope(syncList: Array<String>) {
        yxInvoker.fetchUser(syncList)?.also {
            if (it.isNotEmpty()) {
                daoInvoker.saveUserToDB(it)
                saveToMemory(it)
            }
        }
    }

    private val daoInvoker = DaoInvoker()
    private val yxInvoker = YxInvoker()

    class YxInvoker {

        // Returns null when the request does not give ApiResult.Success or when tryOrNull yields
        // null during conversion. It may also return an empty list.
        suspend fun fetchUser(syncList: Array<String>): List<HXUser>? {
            val result = HighSpeedRequiredInfoRequester(syncList).request()
            return if (result is ApiResult.Success) {
                tryOrNull {
                    result.value.data.toHXUsers()
                }
            } else {
                null
            }
        }

    }

    class DaoInvoker {

        /**
         * Lazy, so the database holder is built on first use, on whichever worker thread calls
         * first.
         */
        private val dao by lazy { AppDatabaseHolder().db.userDao() }

        fun deleteAll() {
            ThreadUtil.checkThread(false)
            tryOrNull {
                dao.deleteAll()
            }
        }

        fun searchKeyword(keyword: String): List<HXUser> {
            ThreadUtil.checkThread(false)
            AppLogger.debug("UserInfoCache", "searchKeyword $keyword")

            // A null from tryOrNull becomes an empty list, so callers never see null.
            return tryOrNull {
                dao.searchByNickname(keyword).map {
                    HXUser(it.uid, it.nickname, it.avatar)
                }
            } ?: emptyList()
        }

        /**
         * DB - > Memory cache
         */
        @WorkerThread
        fun loadUserFromDB(fetchedUserInfo: ArrayList<String>): List<HXUser> {
            ThreadUtil.checkThread(false)
            val result = tryOrNull {
                // Only uid, nickname and avatar are read back, so any other HXUser data is not
                // restored from the database.
                dao.findByUserIds(fetchedUserInfo).map {
                    HXUser(it.uid, it.nickname, it.avatar)
                }
            } ?: emptyList()
            AppLogger.debug("UserInfoCache", "loadUserFromDBToMemory $fetchedUserInfo result=$result")
            return result
        }

        @WorkerThread
        fun saveUserToDB(infoList: List<HXUser>) {
            ThreadUtil.checkThread(false)
            AppLogger.debug("UserInfoCache", "saveUserToDB $infoList")
            tryOrNull {
                // Only userId, nickname and avatar are persisted for each user.
                dao.insertAll(infoList.map { User(it.userId, it.nickname, it.avatar) })
            }
        }
    }

    companion object {
        /**
         * The remark store is picked on every call from the current signed-in userId. If that
         * userId is null, the call falls back to EmptyRemarkApi.
         */
        internal fun currentRemarkApi(): RemarkApi =
            PersonalUserInfoManager.instance.userInfo.value.userId?.let { UserRemarkApi(it) }
                ?: EmptyRemarkApi
    }
}
