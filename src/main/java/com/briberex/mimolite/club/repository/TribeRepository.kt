/*
 * Wraps the tribe, zone and room endpoints behind suspend calls used by the club screens, through
 * one shared repository instance whose tribeService comes from the common Retrofit setup. Two
 * result styles coexist: calls run through requestCatching hand the caller a full ApiResult, while
 * calls run through a requester's request() are unwrapped to the response data, with every
 * non-success result collapsed to null. Room edits key a room by three ids, passing tribeId,
 * tribeGroupId and tribeRoomId as tbMid, tbMods and tbRid. getDApps alone returns a Flow, built on
 * a separately configured Retrofit.
 */
package com.briberex.mimolite.club.repository

import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.common.entity.http.response.community.QRCodeType
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.entity.http.response.community.TribeCommunityStatisticsResponse
import unnamed.TribeStatisticsRequester
import com.briberex.mimolite.club.ui.roomsetting.widget.RoomNamePageArgs
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.entity.http.response.CreateRoomResponse
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.RecommendTribeResponse
import com.briberex.mimolite.common.entity.http.response.SortTribeResponse
import com.briberex.mimolite.common.entity.http.response.TribeDetailResponse
import com.briberex.mimolite.common.entity.http.response.TribeListResponse
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo
import com.briberex.mimolite.common.entity.http.response.community.TribeDynamicUnreadInfo
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.network.retrofit.requestCatching

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import unnamed.ChannelSortRequest
import unnamed.ClubListRequester
import unnamed.EnvConfig
import unnamed.ClubCreateRequester
import unnamed.CreateRoomRequest
import unnamed.RecommendTribeRequester
import unnamed.TribeDetailRequester
import unnamed.TribeMemberLimitInfo
import unnamed.TribeService
import unnamed.SortTribeRequester
import unnamed.ZoneSortRequester

class TribeRepository : BaseRepository() {
    companion object {
        /**
         * A val named instance would compile to a Java getter getInstance() that clashes with the
         * explicit function below, so the getter is renamed to instance() for Java callers.
         */
        @get:JvmName("instance")
        val instance by lazy { TribeRepository() }

        /**
         * Returns the same lazily built object as instance, so Kotlin and Java callers share one
         * repository.
         */
        fun getInstance(): TribeRepository = instance
    }

    /**
     * Created once per repository from the shared Retrofit, so every method except getDApps reuses
     * this service and its base URL.
     */
    val tribeService = RetrofitHelper.getRetrofit().create(TribeService::class.java)

    suspend fun getTribeRoomBaseInfo(info: ConversationInfo.Tribe): ApiResult<TribeRoomBaseInfo> {
        return requestCatching {
            tribeService.getTribeRoomBaseInfo(
                tbMid = info.tribeId,
                tbMods = info.tribeGroupId,
                tbRid = info.tribeRoomId
            )
        }
    }

    /**
     * Sends only the icon through the generic modifyTribeRoom endpoint; the other room fields are
     * left out of this call.
     */
    suspend fun modifyTribeRoomIcon(
        tribeInfo: ConversationInfo.Tribe,
        icon: String
    ): ApiResult<*> {
        return requestCatching {
            tribeService.modifyTribeRoom(
                tbMid = tribeInfo.tribeId,
                tbMods = tribeInfo.tribeGroupId,
                tbRid = tribeInfo.tribeRoomId,
                icon = icon
            )
        }
    }

    /**
     * Unlike icon, name and member limit, the notice goes to its own endpoint rather than
     * modifyTribeRoom.
     */
    suspend fun modifyTribeRoomNotice(
        tribeInfo: ConversationInfo.Tribe,
        notice: String
    ): ApiResult<*> {
        return requestCatching {
            tribeService.modifyTribeRoomNotice(
                tbMid = tribeInfo.tribeId,
                tbMods = tribeInfo.tribeGroupId,
                tbRid = tribeInfo.tribeRoomId,
                notice = notice
            )
        }
    }

    suspend fun modifyTribeRoomMemberLimit(
        tribeInfo: ConversationInfo.Tribe,
        info: TribeMemberLimitInfo
    ): ApiResult<*> {
        return requestCatching {
            // The limit's property is sent as its string form and its coins field as coinAlias,
            // together with its chain.
            tribeService.modifyTribeRoom(
                tbMid = tribeInfo.tribeId,
                tbMods = tribeInfo.tribeGroupId,
                tbRid = tribeInfo.tribeRoomId,
                property = info.property.toString(),
                chain = info.chain,
                coinAlias = info.coins
            )
        }
    }

    /**
     * Takes the room-name page arguments instead of a conversation, but reads the same three ids
     * from them.
     */
    suspend fun modifyTribeRoomName(
        tribeInfo: RoomNamePageArgs,
        roomName: String,
        type: String
    ): ApiResult<*> {
        return requestCatching {
            tribeService.modifyTribeRoom(
                tbMid = tribeInfo.tribeId,
                tbMods = tribeInfo.tribeGroupId,
                tbRid = tribeInfo.tribeRoomId,
                name = roomName,
                type = type
            )
        }
    }

    suspend fun banTribeRoom(
        info: ConversationInfo.Tribe,
        isBan: Boolean
    ): ApiResult<*> {
        // Maps the flag to the wire code, so true sends "1" (ban) and false sends "2" (lift).
        val type = if (isBan) "1" else "2"
        return requestCatching {
            tribeService.banTribeRoom(info.tribeId, info.tribeGroupId, info.tribeRoomId, type)
        }
    }

    /**
     * Returns the tribe detail on success; any failure yields null, so the caller cannot tell a
     * network error from an error response.
     */
    suspend fun getTribeDetail(tbMid: String): TribeDetailResponse? {
        val response = TribeDetailRequester(tbMid).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun getTribeList(): TribeListResponse? {
        val response = ClubListRequester().request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun getRecommendTribe(): RecommendTribeResponse? {
        // Always asks for the first page with no tag filter, so only one page of recommendations
        // is reachable here.
        val response = RecommendTribeRequester(
            page = "1",
            tagId = null
        ).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    fun getDApps(
        viewModelScope: CoroutineScope
    ): Flow<ApiResult<Any>> {
        // The DApp list comes from its own host, so a separate Retrofit instance is built for it
        val builder = RetrofitHelper.getRetrofit().newBuilder()
        // Points the copied builder at the DApp host; the shared Retrofit keeps its own base URL.
        builder.baseUrl(EnvConfig.current().dappsUrl)
        // Built anew on each call and shadows the tribeService field, so this request never
        // reaches the default host.
        val tribeService = builder.build().create(TribeService::class.java)
        // Wrapped in a lambda so the call runs only when enqueueComplete starts it inside the
        // given scope.
        val flow = { tribeService.getDApps() }
        return enqueueComplete(viewModelScope, flow)
    }

    suspend fun createTribeRequest(
        tbName: String,
        dsc: String,
        type: String,
        logo: String
    ): BaseResponse? {
        val response = ClubCreateRequester(tbName, dsc, type, logo).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    /**
     * Both id lists are passed on as single strings, so the caller must join them in the format
     * the server expects.
     */
    suspend fun sortTribeList(tbIds: String, tributeIds: String): SortTribeResponse? {
        val response = SortTribeRequester(tbIds, tributeIds).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun sortChannelList(tbMid: String, tbRids: String): BaseResponse? {
        val response = ChannelSortRequest(tbMid, tbRids).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun createTribeGroup(tribeId: String, name: String): ApiResult<*> {
        return requestCatching {
            tribeService.createTribeGroup(tribeId, name)
        }
    }

    suspend fun setTribeNick(tribeId: String, nickname: String): ApiResult<*> {
        return requestCatching {
            tribeService.setTribeNick(tribeId, nickname)
        }
    }

    /**
     * latestTime is passed through unchanged as the point after which new dynamics are counted as
     * unread.
     */
    suspend fun getDynamicUnread(latestTime: Long, tbMid: String): ApiResult<TribeDynamicUnreadInfo> {
        return requestCatching {
            tribeService.getDynamicUnread(latestTime, tbMid)
        }
    }

    suspend fun deleteZone(tribeId: String, tribeGroupId: String): ApiResult<*> {
        return requestCatching {
            tribeService.deleteZone(tribeId, tribeGroupId)
        }
    }

    /**
     * Removing a channel needs all three ids, while deleteZone needs only the tribe and group ids.
     */
    suspend fun deleteChannel(tribeId: String, tribeGroupId: String, tribeRoomId: String): ApiResult<*> {
        return requestCatching {
            tribeService.deleteChannel(tribeId, tribeGroupId, tribeRoomId)
        }
    }

    suspend fun quitTribe(tribeId: String): ApiResult<*> {
        return requestCatching {
            tribeService.quitTribe(tribeId)
        }
    }

    suspend fun createRoom(
        tbMid: String,
        zoneId: String,
        roomName: String,
        roomIcon: String,
        dappId: String,
        dappLink: String,
        isCustomReward: String,
        limitType: String,
        property: String,
        tributeBoxRequest: TribeMemberLimitInfo?
    ): CreateRoomResponse? {
        // Arguments are positional and dappLink goes last, out of the parameter order, so a change
        // to CreateRoomRequest's signature must be matched here.
        val response = CreateRoomRequest(
            tbMid,
            zoneId,
            roomName,
            roomIcon,
            dappId,
            isCustomReward,
            limitType,
            property,
            tributeBoxRequest?.chain,
            tributeBoxRequest?.coins,
            dappLink
        ).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun sortZoneList(tbMid: String, zgIds: String): BaseResponse? {
        val response = ZoneSortRequester(tbMid, zgIds).request()
        if (response is ApiResult.Success) {
            return response.data
        }
        return null
    }

    suspend fun checkShareCode(shareCode: String): ApiResult<ShareCodeInfo> {
        return requestCatching { tribeService.checkShareCode(shareCode) }
    }

    /**
     * Ids the caller does not have may be null and are sent as empty strings.
     */
    suspend fun getShareCode(
        type: String,
        oUid: String?,
        tribeId: String?,
        codeType: QRCodeType,
        isRefresh: Boolean
    ): ApiResult<ShareCode> {
        return requestCatching {
            // The QR code type is sent as its type value and the refresh flag as 1 or 0, so true
            // forces a new code and false sends 0.
            tribeService.getShareCode(type, oUid ?: "", tribeId ?: "", codeType.type, if (isRefresh) 1 else 0)
        }
    }

    suspend fun getTribeCommunityStatistics(tribeId: String): ApiResult<TribeCommunityStatisticsResponse> {
        // Returns the requester's ApiResult as it is, so unlike the other requester calls a
        // failure is not turned into null.
        return TribeStatisticsRequester(tribeId).request()
    }

    /**
     * Not wrapped in requestCatching, so any exception from the service call propagates to the
     * caller instead of becoming an ApiResult.
     */
    suspend fun getUserNotification(usersId: String) = tribeService.getUserNotification(usersId)

    /** The meta configuration with the chain networks; null when the request fails. */
    suspend fun getMetaToken(): GetMetaTokenResponse? = runCatching { tribeService.getMetaToken() }.getOrNull()
}
