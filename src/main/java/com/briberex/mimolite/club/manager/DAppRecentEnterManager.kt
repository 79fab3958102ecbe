package com.briberex.mimolite.club.manager

import com.briberex.mimolite.club.viewmodel.ChannelDAppIdSelector
import com.briberex.mimolite.club.viewmodel.NonDefaultIdFilter
import com.briberex.mimolite.club.viewmodel.ZoneChannelsSelector
import com.briberex.mimolite.common.entity.http.response.DAppRecentEnterInfo
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.AppLogger
import unnamed.RecentEnterRequest
import unnamed.TribeDAppInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * Who entered each DApp channel of a tribe lately (avatars and count), kept in memory per tribe and
 * refreshed from the server ("/club/getChannelVisited").
 */
class DAppRecentEnterManager private constructor() {
    companion object {
        private const val TAG = "DAppRecentEnterManager"
        val instance: DAppRecentEnterManager by lazy { DAppRecentEnterManager() }
    }

    private val tribes = ConcurrentHashMap<String, TribeDAppInfo>()

    fun getRecentEnter(tribeId: String): TribeDAppInfo? = tribes[tribeId]

    fun getDAppInfo(tribeId: String, dAppId: String): DAppRecentEnterInfo? =
        tribes[tribeId]?.recentEnterInfos?.get(dAppId)

    /** Refreshes the records of every DApp channel of the tribe. */
    suspend fun loadRecentEnter(tribeId: String, tribeInfo: TribeInfo?) {
        val ids = (tribeInfo?.zones ?: emptyList())
            .flatMap(ZoneChannelsSelector)
            .mapNotNull(ChannelDAppIdSelector)
            .filter(NonDefaultIdFilter)
            .distinct()
        refreshTribeDApps(tribeId, ids)
    }

    /**
     * Asks the server for the given DApps of the tribe and merges the answer into the records.
     * True when a record changed, false when nothing was asked, the request failed or all stayed the same.
     */
    suspend fun refreshTribeDApps(tribeId: String, dAppIds: List<String>): Boolean {
        if (dAppIds.isEmpty()) return false
        val result = RecentEnterRequest(tribeId, dAppIds).request()
        if (result !is ApiResult.Success) {
            AppLogger.d(TAG, "refreshTribeDApps failed: $tribeId $dAppIds")
            return false
        }
        val list = result.data.data?.list ?: return false
        val old = tribes[tribeId]?.recentEnterInfos ?: emptyMap()
        val merged = HashMap(old)
        list.forEach { info -> info.dAppId?.let { merged[it] = info } }
        if (merged == old) return false
        tribes[tribeId] = TribeDAppInfo(tribeId, merged)
        return true
    }
}
