package unnamed

import com.briberex.mimolite.club.model.JoinResult
import com.briberex.mimolite.club.model.RecommAppsResult
import com.briberex.mimolite.club.model.ShareCodeInfo
import com.briberex.mimolite.common.entity.DApp
import com.briberex.mimolite.common.entity.http.response.GetMetaTokenResponse
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.entity.http.response.TribeRoomBaseInfo
import com.briberex.mimolite.common.entity.http.response.UserNotificationResponse
import com.briberex.mimolite.common.entity.http.response.community.ShareCode
import com.briberex.mimolite.common.entity.http.response.community.TribeDynamicUnreadInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Club (tribe) calls of the app's backend; form posts, answers in the NormalResponse shape
 * (iRet, sMsg, data). Rooms are named by tribe id (tb_mid), group id (tb_mods) and room id (tb_rid).
 */
interface TribeService {

    @FormUrlEncoded
    @POST("/club/channel/getBaseInfo")
    suspend fun getTribeRoomBaseInfo(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String,
        @Field("tb_rid") tbRid: String
    ): NormalResponse<TribeRoomBaseInfo>

    /** Changes only the fields given; a null field is not sent. */
    @FormUrlEncoded
    @POST("/club/channel/modify")
    suspend fun modifyTribeRoom(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String,
        @Field("tb_rid") tbRid: String,
        @Field("icon") icon: String? = null,
        @Field("name") name: String? = null,
        @Field("type") type: String? = null,
        @Field("property") property: String? = null,
        @Field("chain") chain: String? = null,
        @Field("coin_alias") coinAlias: String? = null
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/channel/notice")
    suspend fun modifyTribeRoomNotice(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String,
        @Field("tb_rid") tbRid: String,
        @Field("notice") notice: String
    ): NormalResponse<Any>

    /** type "1" bans the room, "2" lifts the ban. */
    @FormUrlEncoded
    @POST("/club/channel/ban")
    suspend fun banTribeRoom(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String,
        @Field("tb_rid") tbRid: String,
        @Field("type") type: String
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/channel/del")
    suspend fun deleteChannel(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String,
        @Field("tb_rid") tbRid: String
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/zone/create")
    suspend fun createTribeGroup(
        @Field("tb_mid") tbMid: String,
        @Field("name") name: String
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/zone/del")
    suspend fun deleteZone(
        @Field("tb_mid") tbMid: String,
        @Field("tb_mods") tbMods: String
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/setNick")
    suspend fun setTribeNick(
        @Field("tb_mid") tbMid: String,
        @Field("nickname") nickname: String
    ): NormalResponse<Any>

    @FormUrlEncoded
    @POST("/club/quit")
    suspend fun quitTribe(@Field("tb_mid") tbMid: String): NormalResponse<Any>

    /** Asks to join; a tribe without verification lets the user in at once (is_pass). */
    @FormUrlEncoded
    @POST("/club/apply")
    suspend fun applyJoinTribe(
        @Field("tb_mid") tbMid: String,
        @Field("content") content: String,
        @Field("share_code") shareCode: String
    ): NormalResponse<JoinResult>

    @FormUrlEncoded
    @POST("/club/checkShareCode")
    suspend fun checkShareCode(@Field("code") shareCode: String): NormalResponse<ShareCodeInfo>

    @FormUrlEncoded
    @POST("/dynamic/unread")
    suspend fun getDynamicUnread(
        @Field("latest_time") latestTime: Long,
        @Field("tb_mid") tbMid: String
    ): NormalResponse<TribeDynamicUnreadInfo>

    @FormUrlEncoded
    @POST("/club/userNotification")
    suspend fun getUserNotification(
        @Field("users_id") usersId: String
    ): NormalResponse<List<UserNotificationResponse.Data>>

    @FormUrlEncoded
    @POST("/club/dapp/customList")
    suspend fun getCustomAppList(
        @Field("page") currentPage: String,
        @Field("size") pageSize: String
    ): NormalResponse<List<DApp>>

    @FormUrlEncoded
    @POST("/club/dapp/del")
    suspend fun deleteDApp(@Field("id") id: String): NormalResponse<Any>

    /** The app's meta configuration (chains/networks whose tokens a room limit may name). */
    @POST("/config/meta")
    suspend fun getMetaToken(): GetMetaTokenResponse

    /** The public DApp directory (its own host). */
    @GET("/api/dapps/")
    fun getDApps(): Call<RecommAppsResult>

    /** The share (invite) code of a tribe or user, new when [isFresh] is 1; type "2" is a tribe. */
    @FormUrlEncoded
    @POST("/club/share")
    suspend fun getShareCode(
        @Field("type") type: String,
        @Field("ouid") ownerUid: String,
        @Field("tb_mid") tbMid: String,
        @Field("qrcode_type") qrcodeType: Int,
        @Field("is_fresh") isFresh: Int
    ): NormalResponse<ShareCode>
}
