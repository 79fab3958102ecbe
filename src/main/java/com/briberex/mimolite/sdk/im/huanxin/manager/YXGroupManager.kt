/*
 * Keeps group records in three layers: the in-memory groupCache, a local database reached through
 * groupDao, and a network fetch through invoker. Reads try memory first, then the database, then
 * the network. Every non-empty network result is written to the database before it is merged into
 * memory. Merging replaces only entries whose contentString differs and sends one GroupInfoUpdated
 * event listing the changed ids. The lazy singleton registers itself with GroupManagerRegistry,
 * and init makes it MapFactory's group-info callback, so pushed group data arrives through
 * onGroupInfoLoaded.
 */
package com.briberex.mimolite.sdk.im.huanxin.manager

import com.briberex.mimolite.common.entity.http.response.GroupBaseInfoResponse
import com.briberex.mimolite.sdk.im.api.AbsGroup
import com.briberex.mimolite.sdk.im.entity.event.GroupInfoUpdated
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppLogger
import unnamed.DefaultCoroutineScope
import unnamed.GroupInfoListener
import unnamed.MapFactory
import unnamed.GroupManagerApi
import unnamed.GroupManagerRegistry
import unnamed.toGroupInfo
import unnamed.toGroupInfoList
import java.util.concurrent.ConcurrentHashMap

class YXGroupManager : GroupManagerApi, GroupInfoListener {
    private val scope: CoroutineScope = DefaultCoroutineScope

    private val api by lazy {
        HuanXinWrapper.instance
    }

    //网络请求对象
    private val invoker = YXGroupManagerInvoker()

    //DB请求对象
    private val groupDao = GroupDaoInvoker()

    /**
     * Keyed by group id; only saveToMemory writes to it, so memory stays in step with what was
     * last saved.
     */
    private val groupCache = ConcurrentHashMap<String, AbsGroup>()

    companion object {
        // The registry assignment runs once, the first time instance is read; constructing
        // YXGroupManager directly sets only the MapFactory callback.
        val instance by lazy {
            YXGroupManager().apply {
                GroupManagerRegistry.manager = this
            }
        }
    }

    init {
        MapFactory.groupInfoCallback = this
    }

    private fun saveToMemory(list: List<AbsGroup>) {
        val changedGroupId = ArrayList<String>()
        list.forEach {
            val id = it.id
            val absG = groupCache[id]
            // Unchanged content keeps the old object and adds nothing to the event, so refetching
            // identical data dispatches nothing.
            if (absG?.contentString != it.contentString) {
                groupCache[it.id] = it
                changedGroupId.add(id)
            }
        }
        AppLogger.info(tag = "YXGroupManager", log = "save to memory $list, changed: $changedGroupId")
        // One event per batch: saving groups a and b where only b differs sends
        // GroupInfoUpdated([b]).
        if (changedGroupId.isNotEmpty()) {
            api.dispatchBusinessEvent(GroupInfoUpdated(changedGroupId))
        }
    }

    private suspend fun realHandleFetchSuccess(loadFromServer: List<AbsGroup>?) {
        return withContext(Dispatchers.IO) {
            // A null or empty result writes nothing to either the database or memory.
            if (!loadFromServer.isNullOrEmpty()) {
                //存DB
                groupDao.saveUserToDB(loadFromServer)
                //保存到内存中
                saveToMemory(loadFromServer)
            }
        }
    }

    override suspend fun searchKeyword(keyword: String): List<AbsGroup> {
        // A null search result from groupDao becomes an empty list.
        return withContext(Dispatchers.IO) {
            groupDao.searchKeyword(keyword) ?: emptyList()
        }
    }

    override suspend fun suspendGet(groupId: String): AbsGroup? {
        // A cache hit returns without switching threads; a miss loads the database and then the
        // network for whatever the database lacks, and returns the first group found.
        val groupInfo = groupCache[groupId]
        if (groupInfo != null) {
            return groupInfo
        } else {
            val syncList = listOf(groupId)

            return withContext(Dispatchers.IO) {
                syncInfoToMemory(false, syncList)
            }?.firstOrNull()
        }
    }

    override fun onGroupInfoLoaded(list: List<GroupBaseInfoResponse.Data>) {
        AppLogger.info("YXGroupManager", "submitUserData $list")
        // Conversion and saving run on scope, so the callback returns before anything is stored.
        scope.launch {
            with(list) {
                val groups = map {
                    it.toGroupInfo()
                }
                realHandleFetchSuccess(groups)
            }
        }
    }

    override fun getGroup(groupId: String): AbsGroup? {
        var group = groupCache[groupId]

        //内存中没有的话异步加载（有可能会几个地方同时都去请求）
        if (group == null) {
            val syncList = listOf(groupId)

            scope.launch {
                withContext(Dispatchers.IO) {
                    syncInfoToMemory(false, syncList)
                }
            }
        }

        AppLogger.verbose(tag = "YXGroupManager", log = "sycGetGroup $group")

        return group
    }

    /**
     * @param forceFetch true 那么就强制网络请求 否则 DB没有再去获取
     */
    private suspend fun syncInfoToMemory(forceFetch: Boolean, syncList: List<String>): List<AbsGroup>? {
        AppLogger.info("YXGroupManager", "syncInfoToMemory force:$forceFetch $syncList")
        val groupResult = ArrayList<AbsGroup>()
        val groupIds = ArrayList<String>(syncList)

        //先查询是否在DB中存在
        if (groupIds.isNotEmpty()) {
            //加载DB到内存中
            val result = groupDao.loadUserFromDB(groupIds) ?: emptyList()

            AppLogger.debug("YXGroupManager", "loadUserFromDBToMemory $groupIds result=$result")
            groupResult.addAll(result)
            if (result.isNotEmpty()) {
                //保存到内存对象中
                saveToMemory(result)
            }

            // Leaves only ids the database did not return: syncList [a, b, c] with database rows a
            // and c gives groupIds [b].
            groupResult.forEach {
                groupIds.remove(it.id)
            }

        }
        // The forced path fetches every requested id and returns only the network list, leaving
        // out the database rows gathered above.
        if (forceFetch) {
            return fetchUserFunc(syncList.toTypedArray())
        }
        //不在强制的话 有效了就直接返回，没有就去请求
        return when {
            groupIds.isEmpty() -> {
                groupResult
            }
            else -> {
                //再网络请求获取
                fetchUserFunc(groupIds.toTypedArray())?.let {
                    //列表合并
                    it + groupResult
                } ?: groupResult
            }
        }
    }

    private suspend fun fetchUserFunc(groupIds: Array<String>): List<AbsGroup>? {
        val result = invoker.fetchGroup(groupIds)

        val list = result.toGroupInfoList()
        realHandleFetchSuccess(list)
        return list
    }

    //先发内存中的，再发网络请求的结果
    fun getGroupFlow(groupId: String): Flow<AbsGroup> = channelFlow {
        // The network fetch runs even on a cache hit, so a collector can receive two values for
        // one id.
        groupCache[groupId].also {
            if (it != null) {
                trySend(it)
            }
        }
        val result = invoker.fetchGroup(arrayOf(groupId))
        val list = result.toGroupInfoList()

        realHandleFetchSuccess(list)

        if (list.isNotEmpty()) {
            trySend(list.first())
        }

        // Closing ends the flow after at most two emissions.
        close()
    }

    override suspend fun deleteAll() {
        // Runs on the IO dispatcher, like the other database calls here.
        withContext(Dispatchers.IO) {
            AppLogger.info(tag = "YXGroupManager", log = "deleteAll")

            groupDao.deleteAll()
        }
    }
}
