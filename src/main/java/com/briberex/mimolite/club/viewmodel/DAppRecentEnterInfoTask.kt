/*
 * Collects the distinct DApp ids across every zone's channels in a tribe and hands them to the
 * recent-enter manager. The view model's conversation list is refreshed only when the manager
 * reports a change.
 */
package com.briberex.mimolite.club.viewmodel

import com.briberex.mimolite.club.manager.DAppRecentEnterManager
import com.briberex.mimolite.common.entity.http.response.TribeInfo

/**
 * 刷新部落中 DApp 的最近进入记录，有变化时刷新会话列表
 */
internal class DAppRecentEnterInfoTask(
    private val tribeInfo: TribeInfo,
    private val tribeId: String,
    private val model: TribeViewModel
) {
    suspend fun run() {
        // With null zones the list is empty, and the manager is still called with no ids.
        val result = (tribeInfo.zones ?: emptyList())
            .flatMap(ZoneChannelsSelector)
            .mapNotNull(ChannelDAppIdSelector)
            .filter(NonDefaultIdFilter)
            .distinct()  //去重
        val refreshRecentListResult =
            DAppRecentEnterManager.instance.refreshTribeDApps(
                    tribeId,
                    result
            )
        if (refreshRecentListResult) {
            model.refreshConversationList()
        }
    }
}
