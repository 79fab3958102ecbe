/*
 * Backs a club's ("tribe") page. It loads the club's detail from a cache or from the repository,
 * turns it into the flat row list the page shows, and runs the page's edit actions: sorting,
 * deleting, creating channels and fetching share codes. handleTribeCacheInfo sets currentTribeData
 * and tribeInfoLiveData. Each later refreshConversationList call rebuilds the rows from that
 * detail plus the latest unread info, community name and recent DApp entry, then publishes them to
 * channelListFlow and the shared TribeCache. Sorting and deleting do not patch the rows; on
 * success they emit a RefreshTribe event through FlowEventManager, and the club is reloaded from
 * there.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.item.TribeDAppItem
import com.briberex.mimolite.club.item.TribeZoneItem
import com.briberex.mimolite.club.manager.DAppRecentEnterManager
import com.briberex.mimolite.club.manager.TribeAvatarListManager
import com.briberex.mimolite.club.manager.TribeConversationListManager
import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.club.repository.TribeRepository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import com.briberex.mimolite.common.entity.http.response.UserNotificationResponse
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.entity.http.response.community.TribeDynamicUnreadInfo
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.NullDataException
import com.briberex.mimolite.common.network.retrofit.safeApiCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppContextHolder
import unnamed.AppLogger
import unnamed.AppPreferences
import unnamed.FlowEventType
import unnamed.TribeCache
import unnamed.TribeCommunityItem
import unnamed.TribeDetail
import unnamed.TribeMemberLimitInfo
import unnamed.convertToTribeDetail

class TribeViewModel : BaseViewModel() {
    /**
     * Source of every row list. refreshConversationList returns without output while this is null,
     * so no rows appear until handleTribeCacheInfo has loaded the club once.
     */
    var currentTribeData: TribeDetail? = null
    val repository: TribeRepository = TribeRepository.instance
    val avatarListManager = TribeAvatarListManager()
    val tribeInfoLiveData = MutableLiveData<TribeInfo>()
    val shareCodeLiveData = MutableLiveData<ShareCode>()
    val sortTribeSuccessLiveData = MutableLiveData<Boolean>()
    val channelListFlow = MutableStateFlow<List<Any>>(emptyList())
    val conversationListManager = TribeConversationListManager()
    /**
     * Property initializers run in order, so this must stay below channelListFlow; the manager is
     * handed that flow once, at construction, and sees every list published to it.
     */
    val conversationListObservable = conversationListManager.observeConversationList(channelListFlow)
    val detailFailedLiveData = MutableLiveData<Boolean>()
    /**
     * This is the same object as detailFailedLiveData under a second name, and each Observable
     * field below pairs with its LiveData the same way.
     */
    val detailFailedObservable: MutableLiveData<Boolean> = detailFailedLiveData
    val dynamicUnreadLiveData = MutableLiveData<TribeDynamicUnreadInfo>()
    val dynamicUnreadObservable: MutableLiveData<TribeDynamicUnreadInfo> = dynamicUnreadLiveData
    val communityNameLiveData = MutableLiveData<String>()
    val communityNameObservable: MutableLiveData<String> = communityNameLiveData
    val userNotificationLiveData = MutableLiveData<UserNotificationResponse.Data>()
    val userNotificationObservable: MutableLiveData<UserNotificationResponse.Data> = userNotificationLiveData
    val kv by lazy { AppPreferences.preference }
    /** Each [refresh] of the club's page: the page reloads the club when it sees one. */
    val refreshFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun refresh() {
        // tryEmit never suspends. With no collector the signal is lost. With a busy collector, one
        // pending signal fits in the buffer, and further calls return false until it is taken.
        refreshFlow.tryEmit(Unit)
    }
    val tribeCacheManager: TribeCache by lazy { TribeCache.getInstance(AppContextHolder.getApp()) }

    /** Keeps [info] as the club's cached info, read first the next time its page opens. */
    fun saveTribeCacheInfo(info: TribeInfo, tribeId: String) = tribeCacheManager.saveInfo(info, tribeId)

    /**
     * Cached info is used as is unless isRefreshTribeInfo is set; otherwise the detail is fetched,
     * and on success it goes through the same steps as the cached path. currentTribeData must be
     * set before refreshConversationList, which reads it, and tribeInfoLiveData before
     * preGenerateConversationsForDnd, which reads its value. A null or unsuccessful response only
     * sets detailFailedLiveData, and the rows already shown stay.
     */
    suspend fun handleTribeCacheInfo(tribeInfo: TribeInfo?, tribeId: String, isRefreshTribeInfo: Boolean) {
        if (tribeInfo != null && !isRefreshTribeInfo) {
            currentTribeData = convertToTribeDetail(tribeInfo)
            tribeInfoLiveData.value = tribeInfo
            // Rows are built at once without waiting for the recent DApp entry;
            // getDAppRecentEnterInfo rebuilds them again when that entry has loaded.
            refreshConversationList()
            getDAppRecentEnterInfo(tribeInfo, tribeId)
            preGenerateConversationsForDnd()
            return
        }
        val response = repository.getTribeDetail(tribeId)
        if (response != null && response.isSuccess) {
            val data = response.data
            currentTribeData = convertToTribeDetail(data)
            tribeInfoLiveData.value = data
            refreshConversationList()
            getDAppRecentEnterInfo(data, tribeId)
            preGenerateConversationsForDnd()
        } else {
            detailFailedLiveData.value = true
        }
    }

    /**
     * Loads the club's recent DApp entry in a coroutine, then rebuilds the rows so they pick it up
     * a moment after the first build.
     */
    private fun getDAppRecentEnterInfo(tribeInfo: TribeInfo?, tribeId: String) {
        viewModelScope.launch {
            DAppRecentEnterManager.instance.loadRecentEnter(tribeId, tribeInfo)
            refreshConversationList()
        }
    }

    /**
     * Runs on the IO dispatcher and reads tribeInfoLiveData's value when the coroutine starts, so
     * it sees whatever info is current by then.
     */
    private fun preGenerateConversationsForDnd() {
        viewModelScope.launch(Dispatchers.IO) {
            conversationListManager.preGenerateConversations(tribeInfoLiveData.value)
        }
    }

    /**
     * Rows come in a fixed order: the DApp row, then the community row, which is always present,
     * then channels of zones not of type "1", then each type-"1" zone header followed by its
     * channels. For example, a club with a DApp, one type-"2" zone of 2 channels and one collapsed
     * type-"1" zone of 3 channels gives 1 + 1 + 2 + 1 = 5 rows.
     */
    fun refreshConversationList() {
        val tribeDetail = currentTribeData ?: return
        val tribeId = tribeDetail.tribeId
        val recentEnter = DAppRecentEnterManager.instance.getRecentEnter(tribeId)
        val unreadInfo = dynamicUnreadObservable.value
        // A missing name becomes an empty string, so the community row is still built before
        // getTribeCommunityName has answered.
        val communityName = communityNameObservable.value ?: ""
        val list = ArrayList<Any>()
        val dapp = tribeDetail.dapp
        val dAppItem = TribeDAppItem(
            dapp?.dappName ?: "",
            dapp?.dappUrl ?: "",
            dapp?.dappLogo ?: "",
            dapp?.dappDesc ?: "",
            tribeDetail.tribeId,
            dapp?.dappId ?: ""
        )
        // The DApp row is added only for a non-empty URL; a club without a dapp gets empty strings
        // for every field and so no DApp row.
        if (dAppItem.url.isNotEmpty()) {
            list.add(dAppItem)
        }
        // Before getTribeDynamicUnread has answered, this row gets null avatars and a null count.
        list.add(TribeCommunityItem(unreadInfo?.usersAvatar, unreadInfo?.unreadNum, communityName))
        val isMaster = tribeDetail.accessList?.is_master
        // Channels of zones whose type is not "1" come first, all shown.
        tribeDetail.zones.filter { it.zoneType != "1" }.forEach { zone ->
            list.addAll(zone.channels.map { channel ->
                channel.copyWithDesc(channel, channel.msg.unread.toString(), true, recentEnter)
            })
        }
        // Zones of type "1" follow as headers, each with its channels only while expanded.
        tribeDetail.zones.filter { it.zoneType == "1" }.forEachIndexed { index, zone ->
            val zoneItem = TribeZoneItem(
                zone.zoneId,
                zone.zoneName,
                zone.zoneDesc,
                zone.channels,
                zone.zoneType,
                index,
                isMaster,
                zone.isExpanded,
                tribeDetail.accessList
            )
            AppLogger.d("TribeConversationListManager", "\u5206\u7ec4\u5c55\u5f00\u72b6\u6001\uff1a" + zone.isExpanded)
            list.add(zoneItem)
            // The predicate ignores the channel, so either every channel of the zone is kept or
            // none is.
            list.addAll(zone.channels.filter { zone.isExpanded }.map { channel ->
                var unreadCount = channel.msg.unread.toString()
                // Unlike the zones above, a zero count becomes empty text here: 0 gives "" while 5
                // gives "5".
                if (unreadCount == "0") {
                    unreadCount = ""
                }
                channel.copyWithDesc(channel, unreadCount, zone.isExpanded, recentEnter)
            })
        }
        val context = AppContextHolder.getApp()
        // The shared cache instance is created from the application context on first use, and the
        // list is stored under the club id before it is published.
        if (TribeCache.instance == null) {
            val applicationContext = context.applicationContext
            TribeCache.instance = TribeCache(applicationContext)
        }
        val cache = TribeCache.instance!!
        cache.conversationCache[tribeId] = list
        channelListFlow.value = list
    }

    /**
     * Loading is shown only around the request. An iRet of 1 counts as success and triggers a
     * RefreshTribe event; a null response or any other iRet is ignored.
     */
    fun sortChannelList(tribeId: String, sortRecord: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = repository.sortChannelList(tribeId, sortRecord)
            setLoading(false)
            if (response != null && response.iRet == 1) {
                FlowEventManager.instance.emit(FlowEventType.RefreshTribe(tribeId))
            }
        }
    }

    /**
     * No loading is shown. Only success posts true, so an observer never sees a false or failure
     * value from this call.
     */
    fun sortTribeList(tribeId: String, toTribeId: String) {
        viewModelScope.launch {
            val response = repository.sortTribeList(tribeId, toTribeId)
            if (response != null && response.iRet == 1) {
                sortTribeSuccessLiveData.value = true
            }
        }
    }

    /**
     * Same flow as sortChannelList, applied to the order of zones.
     */
    fun sortZoneList(tribeId: String, sortRecord: String) {
        viewModelScope.launch {
            setLoading(true)
            val response = repository.sortZoneList(tribeId, sortRecord)
            setLoading(false)
            if (response != null && response.iRet == 1) {
                FlowEventManager.instance.emit(FlowEventType.RefreshTribe(tribeId))
            }
        }
    }

    /**
     * Each call starts its own loop on IO. There is about 1 s before the first try, then 5 s
     * between tries (a 4 s wait plus the 1 s wait). Each pass reads tribeInfoLiveData's current
     * value, and the loop stops only on success or when viewModelScope is cancelled.
     */
    fun tryStartDeprecatedDAppUnreadRemover() {
        viewModelScope.launch(Dispatchers.IO) {
            // Retry every few seconds until the removal reports success.
            while (true) {
                delay(1000L)
                if (conversationListManager.removeDeprecatedDAppUnread(tribeInfoLiveData.value)) {
                    break
                }
                delay(4000L)
            }
        }
    }

    /**
     * Returns a new LiveData at once and fills it later with postValue from the IO thread. Each
     * call makes its own LiveData, so the caller must observe the one returned.
     */
    fun checkShareCode(shareCode: String): MutableLiveData<ApiResult<ShareCodeInfo>> {
        val data = MutableLiveData<ApiResult<ShareCodeInfo>>()
        viewModelScope.launch(Dispatchers.IO) {
            data.postValue(repository.checkShareCode(shareCode))
        }
        return data
    }

    /**
     * Creates an app channel for the given DApp.
     *
     * @return 0 on success, 1 on failure.
     */
    suspend fun createAppRoom(
        tribeId: String,
        zoneId: String,
        app: DApp,
        roomId: String?,
        tribeMemberLimitInfo: TribeMemberLimitInfo?
    ): Int {
        // The room type is passed as the fixed string "2", and a null roomId is sent as an empty
        // string.
        val response = repository.createRoom(
            tribeId,
            zoneId,
            app.dappName,
            app.dappLogo,
            app.id,
            app.dappUrl,
            app.isCustom,
            "2",
            roomId.orEmpty(),
            tribeMemberLimitInfo
        )
        // A failure returns 1 without emitting anything; only success sends AppRoomCreated to
        // FlowEventManager's collectors.
        if (response == null || !response.isSuccess) {
            return 1
        }
        AppLogger.d("TribeViewModel", "\u521b\u5efa\u5e94\u7528\u9891\u9053\u6210\u529f")
        FlowEventManager.instance.emit(FlowEventType.AppRoomCreated(app))
        return 0
    }

    /**
     * The club is refreshed on Success, and also on an Error whose exception is NullDataException.
     * Other errors and any other ApiResult kind are only logged.
     */
    fun deleteChannel(tribeId: String, tribeGroupId: String, tribeRoomId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = repository.deleteChannel(tribeId, tribeGroupId, tribeRoomId)
            setLoading(false)
            when (result) {
                is ApiResult.Success -> {
                    FlowEventManager.instance.emit(FlowEventType.RefreshTribe(tribeId))
                }
                is ApiResult.Error -> {
                    if (result.exception is NullDataException) {
                        FlowEventManager.instance.emit(FlowEventType.RefreshTribe(tribeId))
                    } else {
                        AppLogger.e("TribeViewModel", "delete channel failed: " + result.errorMessage())
                    }
                }
                else -> AppLogger.e("TribeViewModel", "deleteChannel net error")
            }
        }
    }

    /**
     * A refresh happens only on a Success with non-null data. A Success with null data does
     * nothing, and every other result is logged.
     */
    fun deleteZone(tribeId: String, tribeGroupId: String) {
        viewModelScope.launch {
            setLoading(true)
            val result = repository.deleteZone(tribeId, tribeGroupId)
            setLoading(false)
            if (result is ApiResult.Success) {
                if (result.data != null) {
                    FlowEventManager.instance.emit(FlowEventType.RefreshTribe(tribeId))
                }
            } else {
                AppLogger.e("TribeViewModel", "deleteZone net error")
            }
        }
    }

    /**
     * The request always uses type "2". Only a Success updates shareCodeLiveData, so on failure
     * observers keep the previous code.
     */
    fun getShareCode(oUid: String?, tribeId: String?, codeType: QRCodeType, isRefresh: Boolean) {
        AppLogger.i(
            "TribeViewModel",
            "getShareCode() called with: type = 2, oUid = " + oUid + ", tribeId = " + tribeId + ", codeType = " + codeType
                    + ", isRefresh = " + isRefresh
        )
        viewModelScope.launch {
            val result = repository.getShareCode("2", oUid, tribeId, codeType, isRefresh)
            if (result is ApiResult.Success) {
                shareCodeLiveData.value = result.data
            }
        }
    }

    /**
     * The statistics call runs on IO and its result is handled back on viewModelScope's
     * dispatcher. A success without inner data leaves the name unchanged, and errors show a toast.
     * Setting the name does not rebuild the rows; it appears at the next refreshConversationList.
     */
    fun getTribeCommunityName(tribeId: String) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                repository.getTribeCommunityStatistics(tribeId)
            }
            when (result) {
                is ApiResult.Success -> {
                    val data = result.data.data
                    if (data != null) {
                        communityNameLiveData.value = data.name
                    }
                }
                is ApiResult.Error -> showToast(result.exception.message ?: "")
                else -> showToast(result.errorMessage())
            }
        }
    }

    /**
     * The cache is always read first. A hit without forceRefresh is handed over as is; otherwise
     * null is passed, so handleTribeCacheInfo fetches from the server. With forceRefresh set, the
     * cached result is read but ignored.
     */
    fun getTribeDetailMsg(tribeId: String, forceRefresh: Boolean) {
        viewModelScope.launch {
            val info = tribeCacheManager.getTribeInfo(tribeId)
            if (info != null && !forceRefresh) {
                handleTribeCacheInfo(info, tribeId, forceRefresh)
            } else {
                AppLogger.d(
                    "TribeViewModel",
                    "\u90e8\u843d\u6570\u636e\u7f13\u5b58\u4e3a\u7a7a\uff0c\u62c9\u53d6\u670d\u52a1\u7aef\u6570\u636e"
                )
                handleTribeCacheInfo(null, tribeId, forceRefresh)
            }
        }
    }

    /**
     * The community of [tribeId] was just opened: its posts count as seen, so the community row of
     * the club's page drops its unread count.
     */
    fun markViewed(tribeId: String) {
        AppLogger.d("TribeViewModel", "markViewed " + tribeId)
        // This changes the count inside the current unread object without setting the LiveData, so
        // its observers are not notified; only the rebuilt rows show 0. With no unread info yet,
        // this step does nothing.
        dynamicUnreadLiveData.value?.unreadNum = 0
        refreshConversationList()
    }

    /**
     * The last-read time is stored under "<tribeId>_dynamic_unread", so club "42" uses
     * "42_dynamic_unread". It is 0 when absent and is only read here, never written.
     */
    fun getTribeDynamicUnread(tribeId: String) {
        val preference = AppPreferences.preference
        val key = tribeId + "_dynamic_unread"
        val lastReadTime = preference.getPreferences().getLong(key, 0L)
        AppLogger.d(
            "TribeDynamicListManager",
            "\u83b7\u53d6\u8fdb\u5165\u90e8\u843d" + tribeId + "_dynamic_unread \u793e\u533a\u65f6\u95f4 == " + lastReadTime
        )
        viewModelScope.launch {
            val result = repository.getDynamicUnread(lastReadTime, tribeId)
            if (result is ApiResult.Success) {
                AppLogger.d("TribeViewModel", "tribe dynamic unread num = " + result.data.unreadNum)
                dynamicUnreadLiveData.value = result.data
                refreshConversationList()
            }
        }
    }

    /**
     * A cached list for the current user is shown first, then replaced by the server list, which
     * is saved back under the same uid. An unknown user id becomes "". A null response keeps the
     * cached list, a response without a list shows and caches an empty one, and any exception is
     * logged and leaves what was shown.
     */
    fun getTribeList() {
        viewModelScope.launch {
            try {
                val uid = PersonalUserInfoManager.instance.userInfo.value.userId ?: ""
                val cachedList = tribeCacheManager.getTribeList(uid)
                if (cachedList != null) {
                    AppLogger.d("TribeViewModel", "\u5df2\u7f13\u5b58\u90e8\u843d\u6570\u4fe1\u606f:" + cachedList)
                    avatarListManager.avatarList.value = cachedList.toMutableList()
                }
                val response = repository.getTribeList()
                if (response == null) {
                    AppLogger.e("TribeViewModel", "\u83b7\u53d6\u90e8\u843d\u5217\u8868\u5931\u8d25")
                    return@launch
                }
                val list = response.data?.list ?: emptyList()
                avatarListManager.avatarList.value = list.toMutableList()
                AppLogger.d("TribeViewModel", "\u5df2\u52a0\u5165\u90e8\u843d\u6570\uff1a" + list.size)
                tribeCacheManager.saveTribeList(uid, list.toMutableList())
            } catch (e: Exception) {
                AppLogger.e("TribeViewModel", "\u83b7\u53d6\u90e8\u843d\u5217\u8868\u5931\u8d25:" + e)
            }
        }
    }

    fun getUserNotification(usersId: String) {
        viewModelScope.launch {
            // Only the first entry is used, and it is null when the result list is empty. A
            // show_sender_content of 0 switches the message component's push template to
            // "Privacy"; any other value, or no entry, leaves the template as it was.
            val result = safeApiCall { repository.getUserNotification(usersId) }
            if (result is ApiResult.Success) {
                AppLogger.d("TribeViewModel", "getUserNotification result:" + result.data)
                val data = result.data.firstOrNull()
                userNotificationLiveData.value = data
                if (data?.show_sender_content == 0) {
                    AppLogger.d("TribeViewModel", "not show detail msg ")
                    ARouter.getInstance().navigation(MessageComponentService::class.java).setPushTemplate("Privacy")
                    AppLogger.d("TribeViewModel", "setPushTemplate")
                }
            }
        }
    }
}
