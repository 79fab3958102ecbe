/*
 * Provides tribe rooms for a room picker. getTribeRoomList reads a tribe's zones and channels from
 * the local tribe cache. On a miss it fetches the detail from the server, saves it to that cache,
 * and flattens every channel into a TribeRoom. Picked rooms are kept per tribe in roomCache,
 * published together as targets through roomList, and sent as one event by setTribeRoomListResult.
 */
package com.briberex.mimolite.message.ui.contact.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.TribeDetailResponse
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.MsgTargets
import com.briberex.mimolite.message.entity.TribeRoom
import kotlinx.coroutines.launch
import unnamed.AppContextHolder
import unnamed.Logger2
import unnamed.MsgTargetsEvent
import unnamed.TribeCache
import unnamed.TribeDetailRequester

class SelectTribeRoomViewModel : BaseViewModel() {

    /**
     * Created on first use.
     */
    val tribeCacheManager: TribeCache by lazy {
        TribeCache.getInstance(AppContextHolder.getContext())
    }

    private val mutableRoomList = MutableLiveData<List<MsgTarget>>()
    val roomList: LiveData<List<MsgTarget>> = mutableRoomList

    /**
     * Keeps tribes in insertion order. Storing an existing key again keeps that key's original
     * position.
     */
    val roomCache = LinkedHashMap<String, List<TribeRoom>>()

    /**
     * 从远程获取部落详情
     */
    private suspend fun getTribeDetailFromServer(tribeId: String): TribeDetailResponse? {
        val apiResult = TribeDetailRequester(tribeId).request()
        // Any result other than Success yields null, which the caller turns into an empty room
        // list.
        return if (apiResult is ApiResult.Success) {
            apiResult.data
        } else {
            null
        }
    }

    /**
     * 获取部落房间列表
     */
    suspend fun getTribeRoomList(tribeId: String): List<TribeRoom> {
        val rooms = mutableListOf<TribeRoom>()
        // A cached entry is used as is, with no server refresh.
        val cacheInfo: TribeInfo? = tribeCacheManager.loadInfo(tribeId)

        if (cacheInfo != null) {
            // Null zones or channels add nothing. A missing map_id or icon becomes an empty
            // string.
            cacheInfo.zones?.forEach { zone ->
                zone.channels?.forEach { channel ->
                    rooms.add(
                        TribeRoom(
                            mapId = channel.map_id ?: "",
                            tribeId = tribeId,
                            name = channel.name,
                            avatar = channel.icon ?: ""
                        )
                    )
                }
            }
            return rooms
        } else {
            // If the request fails, nothing is cached and the empty list is returned.
            val tribeDetail = getTribeDetailFromServer(tribeId)
            tribeDetail?.let { response ->
                val tribeInfo = response.data
                Logger2.log("SelectTribeRoomViewModel", "tribe info from server == $tribeInfo")

                // Saving before flattening means the next call for this tribe is served from the
                // cache.
                TribeCache.getInstance(AppContextHolder.getContext()).saveInfo(tribeInfo, tribeId)

                tribeInfo.zones?.forEach { zone ->
                    zone.channels?.forEach { channel ->
                        rooms.add(
                            TribeRoom(
                                mapId = channel.map_id ?: "",
                                tribeId = tribeId,
                                name = channel.name,
                                avatar = channel.icon ?: ""
                            )
                        )
                    }
                }
            }
            return rooms
        }
    }

    /** Keeps the rooms picked under [tribeId] (an empty list drops nothing else). */
    fun setTribeRoomListCache(tribeId: String, rooms: List<TribeRoom>) {
        // Replaces any rooms stored earlier for this tribe.
        roomCache[tribeId] = rooms
    }

    /** The rooms picked over all tribes, as targets. */
    fun setTribeRoomList(targets: List<MsgTarget>) {
        // Assigning value requires the main thread.
        mutableRoomList.value = targets
    }

    fun setTribeRoomListResult(result: List<MsgTarget>){
        viewModelScope.launch {
            // Runs in viewModelScope, so it is cancelled if the model is cleared first.
            sendEvent(MsgTargetsEvent(MsgTargets(result)))
        }
    }
}
