package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.entity.http.response.UserAccountData
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import com.briberex.mimolite.common.entity.http.response.UserNotificationResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The account and settings calls of the mine screens. */
interface SettingsApi {

    /** Binds a login account (e-mail, custom id, third party) to the user: user_type, openudid, ... */
    @FormUrlEncoded
    @POST("/user/bind")
    suspend fun bindAccount(@FieldMap params: Map<String, String>): NormalResponse<BaseResponse>

    // (no field of its own: the empty form still carries the signed-in user's user_id / sessid)
    @FormUrlEncoded
    @POST("/user/cancelAccount")
    suspend fun accountCancellation(@FieldMap params: Map<String, String> = emptyMap()): NormalResponse<Unit>

    /**
     * Sets one of the caller's settings (cmd_code 1000003): the setting's code (10004 dynamic_show, 10006 is_search,
     * 10008 friend_verify, 20001 cover, 30001 language) and its value. The parameter names are those the repository
     * passes by; all its callers hand it (value, cmd code, setting code), so they arrive as nickname, user_icon, about_me.
     */
    @FormUrlEncoded
    @POST("/user/setUser")
    suspend fun updateUserInfo(
        @Field("cmd_code") user_icon: String?,
        @Field("code") about_me: String,
        @Field("value") nickname: String,
    ): NormalResponse<Unit>

    /** Sets the caller's own profile fields: cmd_code 1000001 with nick / desc / avatar. */
    @FormUrlEncoded
    @POST("/user/setUser")
    suspend fun setUser(@FieldMap params: Map<String, String>): NormalResponse<Unit>

    @FormUrlEncoded
    @POST("/user/usersinfo")
    suspend fun getUserInfo(@FieldMap params: Map<String, String>): NormalResponse<List<UserInfoResponse.Data>>

    /** Checks the login password of the signed-in account: data.result true when it matches. */
    @FormUrlEncoded
    @POST("/user/verifyPwd")
    suspend fun verifyPassword(@Field("pwd") pwd: String): NormalResponse<model.PasswordVerifyResult>

    /** Removes a third-party login (user_type, e.g. 30 Google) from the account. */
    @FormUrlEncoded
    @POST("/user/unbind")
    suspend fun unbindThirdPlatform(@Field("user_type") userType: String): NormalResponse<BaseResponse>

    /** Changes the login password: the old one (none when no password was set yet), the new one and its confirmation. */
    @FormUrlEncoded
    @POST("/user/resetPwd")
    suspend fun resetPassword(
        @Field("old_pwd") oldPwd: String,
        @Field("pwd") pwd: String,
        @Field("opwd") confirmPwd: String,
    ): NormalResponse<Unit>

    @FormUrlEncoded
    @POST("/user/BindList")
    suspend fun getBindList(@FieldMap params: Map<String, String> = emptyMap()): NormalResponse<UserAccountData>

    /** The user's notification switches (one row per user id asked). */
    @FormUrlEncoded
    @POST("/club/userNotification")
    suspend fun getUserNotification(@Field("users_id") usersId: String): NormalResponse<List<UserNotificationResponse.Data>>

    /** Sets notification switches: new_notification, show_sender_content, sounds, vibrate, badges (1 on, 0 off). */
    @FormUrlEncoded
    @POST("/user/setNotification")
    suspend fun setUserNotificationSetting(@FieldMap settings: Map<String, Int>): BaseResponse
}
