/*
 * Keeps custom user info per conversation and user in a shared in-memory map, backed by a database
 * through DaoInvoker and refreshed from server requests. The singleton routes each call by the
 * conversation type that GroupTypeServiceHolder reports: group and single chats go to the base
 * manager, and tribe channels go to a subclass that first maps the channel id. Reads return the
 * cached value at once and fill the cache from the database in the background. Writes run on the
 * same one-thread dispatcher, update memory, dispatch an update event, and save only when the
 * value changed.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.entity.GroupNickInfo
import com.briberex.mimolite.common.entity.http.response.NickInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.impl.GetGroupBaseInfoRequester
import com.briberex.mimolite.common.network.retrofit.impl.GetNickInTribeRequester
import com.briberex.mimolite.sdk.im.entity.event.UserCustomInfoInMessageUpdated
import com.briberex.mimolite.sdk.im.entity.sdk.UserCustomInfoExt
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

import kotlin.coroutines.CoroutineContext

import unnamed.ConversationType
import unnamed.CountingThreadFactory
import unnamed.GroupTypeServiceHolder
import unnamed.ManagerHolder
import kotlinx.coroutines.SupervisorJob
import unnamed.Logger2
import unnamed.MapFactory
import unnamed.GroupNickListener
import unnamed.UserCustomInfoProvider

/**
 *
 * User custom info manager
 *
 */
class YXUserCustomInfoManager : UserCustomInfoProvider, CoroutineScope {

    companion object {
        /**
         * Creating the instance also sets ManagerHolder.customInfoProvider, so that holder stays
         * unset until instance is first read.
         */
        val instance: YXUserCustomInfoManager by lazy {
            YXUserCustomInfoManager().also {
                ManagerHolder.customInfoProvider = it
            }
        }
    }

    /**
     * The pool has one thread, so every launched cache sync and write runs in turn. SupervisorJob
     * keeps one failed job from cancelling the others.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Executors.newScheduledThreadPool(1, CountingThreadFactory(AtomicInteger()))
            .asCoroutineDispatcher()

    private val conversationManager: AbstractConversationUCIManager =
        AbstractConversationUCIManager()
    private val tribeManager = TribeUCIManager()

    private val daoInvoker: DaoInvoker = DaoInvoker()

    /**
     * An unknown conversation type is logged and yields null, so the three provider methods below
     * then return null or do nothing.
     */
    fun resolveManager(abstractCId: String): AbstractConversationUCIManager? {
        val logicalChatType = GroupTypeServiceHolder.instance.getSection(abstractCId)
        return when (logicalChatType) {
            ConversationType.Group,
            ConversationType.Single,
            -> conversationManager
            ConversationType.TribeChannel -> tribeManager
            else -> {
                Logger2.e("YXUserCustomInfoManager", "logicalChatType error $abstractCId $logicalChatType")
                null
            }
        }
    }

    override fun loadInfo(cid: String, uid: String): UserCustomInfoExt? {
        return resolveManager(cid)?.loadInfo(cid, uid)
    }

    override fun insertIntoDb(cid: String, uid: String, info: UserCustomInfoExt) {
        resolveManager(cid)?.insertIntoDb(cid, uid, info)
    }

    override suspend fun fetchInfo(cid: String, uid: String): UserCustomInfoExt? {
        return resolveManager(cid)?.fetchInfo(cid, uid)
    }

    /**
     * Being inner, it shares the outer cache, daoInvoker and coroutine scope with the base manager
     * and only changes which id is used.
     */
    inner class TribeUCIManager : AbstractConversationUCIManager() {

        /**
         * Group ids pass through unchanged and tribe channel ids are mapped with getString. Any
         * other type throws IllegalArgumentException, which resolveManager never triggers because
         * it only routes tribe channels here.
         */
        fun resolveAbstractCId(abstractCId: String): String {
            val chatType = GroupTypeServiceHolder.instance.getSection(abstractCId)
            return when (chatType) {
                ConversationType.Group -> abstractCId
                ConversationType.TribeChannel -> {
                    GroupTypeServiceHolder.instance.getString(abstractCId)
                }
                else -> {
                    throw IllegalArgumentException("logicalChatType error")
                }
            }

        }

        override fun loadInfo(cid: String, uid: String): UserCustomInfoExt? {
            val abstractCId = resolveAbstractCId(cid)
            // An empty mapped id stops here, before the cache or database is touched.
            if (abstractCId.isEmpty()) {
                Logger2.e("YXUserCustomInfoManager", "loadInfo $cid/$uid abstractCId isEmpty")
                return null
            }
            return super.loadInfo(abstractCId, uid)
        }

        override fun insertIntoDb(cid: String, uid: String, info: UserCustomInfoExt) {
            val abstractCId = resolveAbstractCId(cid)
            if (abstractCId.isEmpty()) {
                Logger2.e("YXUserCustomInfoManager", "insertIntoDb $cid/$uid abstractCId isEmpty")
                return
            }
            super.insertIntoDb(abstractCId, uid, info)
        }

        /**
         * Returns null when the mapped id is empty, when the request does not succeed, or when the
         * response carries no data.
         */
        override suspend fun fetchInfo(cid: String, uid: String): UserCustomInfoExt? {
            val abstractCId = resolveAbstractCId(cid)
            if (abstractCId.isNotEmpty()) {
                return when (val result = GetNickInTribeRequester(abstractCId, uid).request()) {
                    is ApiResult.Success -> UserCustomInfoFactory.createCustomInfo(result.value.data ?: return null)
                    else -> null
                }
            }
            return null
        }


    }

    /**
     * The init block registers the conversationManager instance of this class as the group nick
     * listener.
     */
    open inner class AbstractConversationUCIManager : UserCustomInfoProvider,
        GroupNickListener {

        /**
         * This goes through insertIntoDb, so a nick change is applied in the background and saved
         * only if it differs from the cached value.
         */
        override fun onGroupNickChanged(groupNickInfo: GroupNickInfo) {
            insertIntoDb(
                groupNickInfo.abstractCId,
                groupNickInfo.uid,
                UserCustomInfoFactory.createCustomInfo(groupNickInfo.nickInfo)
            )
        }

        //Returns the value in memory; if it is missing, it is loaded from the database in the background
        override fun loadInfo(cid: String, uid: String): UserCustomInfoExt? {
            // The background sync is launched even on a cache hit, where it does nothing. On a
            // miss this call returns null, and a later call, or the update event, delivers the
            // database value.
            val key = makeKey(cid, uid)

            val result = userInfoCache[key]
            launch {
                Logger2.d("YXUserCustomInfoManager", StringBuilder("loadInfoFromDBIfNoData ").append(cid).append(' ').append(uid).toString())
                syncFromDbToMemory(cid, uid)
            }
            Logger2.d("YXUserCustomInfoManager", "loadInfo $cid $uid: $result")
            return result
        }

        //Sync data from DB to memeory
        private fun syncFromDbToMemory(cid: String, uid: String) {
            val key = makeKey(cid, uid)
            // The check and the put both run on the one dispatcher thread. Skipping when a value
            // is present keeps the database from overwriting a newer value in memory.
            if (null == userInfoCache[key]) {
                val cached = daoInvoker.loadInfo(cid, uid)
                Logger2.d("YXUserCustomInfoManager", "syncFromDbToMemory $cid $uid: $cached")
                cached?.let {
                    updateDataInMemory(cid, uid, cached)
                }
            } else {
                Logger2.v("YXUserCustomInfoManager", "syncFromDbToMemory $cid $uid: already synced!")
            }
        }

        //Put the new data into memory first, then insert it into the database
        override fun insertIntoDb(cid: String, uid: String, info: UserCustomInfoExt) {
            launch {
                Logger2.d("YXUserCustomInfoManager", "insertIntoDb $cid $uid $info")
                //Make sure latest data has been sync from DB to memory
                syncFromDbToMemory(cid, uid)
                //update data in memory and then insert into database
                val updated = updateDataInMemory(cid, uid, info)
                // Unchanged info is not written to the database again.
                if (updated) {
                    daoInvoker.saveInfoToDB(cid, uid, info)
                }
            }
        }

        //Update/Put the new memory info
        //return true if user info cache has changed, otherwise, return false
        fun updateDataInMemory(cid: String, uid: String, updated: UserCustomInfoExt): Boolean {
            val key = makeKey(cid, uid)
            val old = userInfoCache[key]
            // The comparison uses equals. For example, if the cache holds info A and A arrives
            // again, the result is false, with no event and no save. On the first insert old is
            // null, so the result is true.
            return if (old != updated) {
                userInfoCache[key] = updated
                // The event also fires when a value is copied from the database into memory, not
                // only on new data.
                api.dispatchBusinessEvent(UserCustomInfoInMessageUpdated(cid, uid, updated))
                Logger2.d("YXUserCustomInfoManager", "updateDataInMemory $cid $uid: $old -> $updated")
                true
            } else {
                Logger2.v("YXUserCustomInfoManager",
                    "updateDataInMemory $cid $uid: no change! ($updated)")
                false
            }
        }

        override suspend fun fetchInfo(cid: String, uid: String): UserCustomInfoExt? {
            return when (val result = GetGroupBaseInfoRequester(cid)
                .request()) {
                is ApiResult.Success -> {
                    // A missing response body or gnick becomes "", so no NickInfo is built and the
                    // method returns null.
                    val gNick = result.value.data?.gnick ?: ""
                    // Only customName carries data. Role name and color are set to empty strings.
                    val nickInfo = if (gNick.isNotEmpty()) NickInfo().apply {
                        this.roleName = ""
                        this.colorId = ""
                        this.customName = gNick
                    } else null
                    nickInfo
                }
                else -> null
            }.run {
                // The outer run receives a nullable NickInfo, and the inner run converts it only
                // when it is not null.
                this?.run {
                    UserCustomInfoFactory.createCustomInfo(this)
                }
            }
        }

        /**
         * For cid "g1" and uid "u2" the key is "g1-u2".
         */
        private fun makeKey(cid: String, uid: String) = buildString {
            append(cid)
            append('-')
            append(uid)
        }


    }

    /**
     * Both managers read and write this one map, under the keys that makeKey builds.
     */
    private val userInfoCache = ConcurrentHashMap<String, UserCustomInfoExt>()
    private val api: HuanXinWrapper by lazy { HuanXinWrapper.instance }

    /**
     * Group nick changes therefore reach the group and single chat manager, not the tribe manager.
     */
    init {
        MapFactory.groupNickListener = conversationManager
    }


}
