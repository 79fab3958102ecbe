/*
 * Publishes the members who recently entered a DApp in a tribe as a StateFlow. requestData first
 * shows the manager's current info at once, then asks the manager to refresh that DApp and shows
 * the info again only when the refresh reports a change. Both steps run in order inside one
 * coroutine in viewModelScope.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.manager.DAppRecentEnterManager
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.entity.http.response.DAppRecentEnterInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.RecentEnterMember

class RecentEnterDAppViewModel : BaseViewModel() {
    private val membersState = MutableStateFlow<List<RecentEnterMember>>(emptyList())
    val members = membersState.asStateFlow()

    fun requestData(tribeId: String, dAppId: String) {
        viewModelScope.launch {
            updateMembers(DAppRecentEnterManager.instance.getDAppInfo(tribeId, dAppId))
            val updated = DAppRecentEnterManager.instance.refreshTribeDApps(
                tribeId,
                listOf(dAppId),
            )
            if (updated) {
                updateMembers(DAppRecentEnterManager.instance.getDAppInfo(tribeId, dAppId))
            }
        }
    }

    private fun updateMembers(dAppInfo: DAppRecentEnterInfo?) {
        // A null result keeps the previously published list rather than clearing it.
        if (dAppInfo == null) return
        // A null member list publishes an empty list.
        val members = dAppInfo.uInfo?.map { RecentEnterMember(it) } ?: emptyList()
        AppLogger.info(TAG, "updateMembers $members")
        membersState.value = members
    }

    companion object {
        private const val TAG = "RecentEnterDAppViewModel"
    }
}
