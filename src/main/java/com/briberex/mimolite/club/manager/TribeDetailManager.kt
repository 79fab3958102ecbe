package com.briberex.mimolite.club.manager

import androidx.fragment.app.FragmentActivity
import com.briberex.mimolite.club.model.DAppChannelInfo
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.club.ui.webview.DAppBrowserActivity
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.TribeChannel
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.TribeCache
import java.lang.ref.WeakReference

/**
 * Opens the DApps of a tribe: finds the DApp channel, builds the DApp and the channel info the browser
 * needs, and starts the DApp browser.
 */
object TribeDetailManager {
    private const val TAG = "TribeDetailManager"

    /** Opens a DApp that is not reached through a tribe channel (no tribe, no channel chat). */
    @JvmStatic
    fun launchDApp(activity: FragmentActivity, dAppId: String, url: String, fullScreen: Boolean, landscape: Boolean) {
        AppLogger.d(TAG, "launchDApp $dAppId $url fullScreen=$fullScreen landscape=$landscape")
        val app = DApp(id = dAppId, dappId = dAppId, dappUrl = url, fullScreen = fullScreen)
        DAppBrowserActivity.launch(activity, app, "", null)
    }

    /** Opens the DApp channel of the tribe whose DApp has this id; the tribe comes from the cache, else the server. */
    suspend fun launchDAppWithID(activity: WeakReference<FragmentActivity>, tribeId: String, dAppId: String) {
        val context = AppContextHolder.getApp()
        val tribeInfo = TribeCache.getInstance(context).loadInfo(tribeId)
            ?: TribeRepository.instance.getTribeDetail(tribeId)?.data
        tryLaunchDApp(activity, tribeInfo) { channels ->
            channels.firstOrNull { it.isDApp() && it.dApp?.dappId == dAppId }
        }
    }

    /**
     * Opens the DApp channel that [select] picks among all channels of the tribe. Nothing happens when the
     * tribe is unknown, no channel is picked, the channel has no DApp or the activity is gone.
     */
    suspend fun tryLaunchDApp(
        activity: WeakReference<FragmentActivity>,
        tribeInfo: TribeInfo?,
        select: (List<TribeChannel>) -> TribeChannel?
    ) {
        val info = tribeInfo ?: return
        val channels = (info.zones ?: emptyList()).flatMap { it.channels ?: emptyList() }
        val channel = select(channels) ?: return
        val tribeDApp = channel.dApp ?: return
        val myUid = PersonalUserInfoManager.instance.userInfo.value.userId ?: ""
        val mapId = channel.map_id ?: ""
        val app = DApp(
            id = tribeDApp.id,
            dappId = tribeDApp.dappId,
            dappDesc = tribeDApp.dappDesc ?: "",
            dappLogo = tribeDApp.dappLogo ?: "",
            dappName = tribeDApp.dappName,
            dappUrl = tribeDApp.dappUrl,
            fullScreen = tribeDApp.fullScreen == "1",
            isOfficial = tribeDApp.isOfficial,
            userId = tribeDApp.userId,
            tribeId = info.id,
            mapId = mapId
        )
        val channelInfo = DAppChannelInfo(
            tribeId = info.id,
            mapId = mapId,
            hasRoomAccess = info.in_club == 1 && channel.is_ban == 0,
            isCustomDApp = tribeDApp.isOfficial != "1",
            isMyCreatedDApp = myUid.isNotEmpty() && tribeDApp.userId == myUid,
            isMaster = info.isMaster()
        )
        withContext(Dispatchers.Main) {
            val host = activity.get()
            if (host == null || host.isFinishing || host.isDestroyed) return@withContext
            DAppBrowserActivity.launch(host, app, info.id, channelInfo)
        }
    }
}
