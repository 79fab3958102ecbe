/*
 * Retrofit service for managing a club. Every call is a suspend form post that names the club by
 * tb_mid and returns the body as NormalResponse. Member calls name the user by ouid (imid in
 * changeMemberRole), and group calls name the group by role_id. The server receives the @Field
 * names, not the Kotlin parameter names.
 */
package unnamed

import com.briberex.mimolite.club.model.BlackList
import com.briberex.mimolite.club.model.PageRoleMember
import com.briberex.mimolite.club.model.RoleDetail
import com.briberex.mimolite.club.model.RoleInfo
import com.briberex.mimolite.club.model.SavedRole
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Club management calls (members, identity groups/roles, black list, edit, transfer, disband); form
 * posts answered in the NormalResponse shape. act_type/operate is "ADD" or "DEL".
 */
interface TribeApi {

    /**
     * Adds or removes one role for member imid, as act_type says.
     */
    @FormUrlEncoded
    @POST("/club/role/member")
    suspend fun changeMemberRole(
        @Field("tb_mid") tb_mid: String,
        @Field("imid") imid: String,
        @Field("role") role: String,
        @Field("act_type") act_type: String
    ): NormalResponse<Any>

    /** Replaces a member's identity groups with [roleIds] (comma separated). */
    @FormUrlEncoded
    @POST("/club/role/setMemberRoles")
    suspend fun updateMemberRoles(
        @Field("tb_mid") tMid: String,
        @Field("ouid") userId: String,
        @Field("role_ids") roleIds: String,
        @Field("ex_role") exRole: String?
    ): NormalResponse<Any>

    /**
     * Each entry of params is sent as a form field as given; the caller chooses the keys, paging
     * included.
     */
    @FormUrlEncoded
    @POST("/club/userList")
    suspend fun getPageRoleMembers(@FieldMap params: Map<String, String>): NormalResponse<PageRoleMember>

    /**
     * getRoles and getRoleList post the same path with the same field, so both yield the same
     * list.
     */
    @FormUrlEncoded
    @POST("/club/role/list")
    suspend fun getRoles(@Field("tb_mid") tMid: String): NormalResponse<List<RoleInfo>>

    /**
     * This is the same request as getRoles.
     */
    @FormUrlEncoded
    @POST("/club/role/list")
    suspend fun getRoleList(@Field("tb_mid") tMid: String): NormalResponse<List<RoleInfo>>

    /**
     * Returns one identity group of the club with its rights.
     */
    @FormUrlEncoded
    @POST("/club/role/detail")
    suspend fun getRoleDetail(
        @Field("tb_mid") tribeId: String,
        @Field("role_id") roleId: String
    ): NormalResponse<RoleDetail>

    /** The rights every member has (the default group). */
    @FormUrlEncoded
    @POST("/club/role/defaultDetail")
    suspend fun getAllMembersRoleDetail(@Field("tb_mid") tribeId: String): NormalResponse<RoleDetail>

    /** Creates (role id "0" or empty) or updates an identity group; each right is "1" or "0". */
    @FormUrlEncoded
    @POST("/club/role/save")
    suspend fun saveRoleInfo(
        @Field("tb_mid") tribeId: String,
        @Field("name") name: String,
        @Field("role_id") roleId: String,
        @Field("color_id") colorId: String?,
        @Field("s_invite") sInvite: String?,
        @Field("m_members") mMembers: String?,
        @Field("s_message") sMessage: String?,
        @Field("m_message") mMessage: String?,
        @Field("m_main") mMain: String?,
        @Field("p_stories") pStories: String?,
        @Field("p_comment") pComment: String?,
        @Field("m_community") mCommunity: String?,
        @Field("m_channel") mChannel: String?
    ): NormalResponse<SavedRole>

    /**
     * Deletes group role_id from club tb_mid.
     */
    @FormUrlEncoded
    @POST("/club/role/del")
    suspend fun deleteRole(
        @Field("tb_mid") tribeId: String,
        @Field("role_id") roleId: String
    ): NormalResponse<Any>

    /**
     * sort carries the groups' new order; when it is null, Retrofit leaves the field out of the
     * form.
     */
    @FormUrlEncoded
    @POST("/club/role/sort")
    suspend fun sortRoles(
        @Field("tb_mid") tribeId: String,
        @Field("sort") sort: String?
    ): NormalResponse<Any>

    /** type 1 mutes, 2 bans (black list); operate "ADD" puts on, "DEL" lifts. */
    @FormUrlEncoded
    @POST("/club/member/ban")
    suspend fun banMember(
        @Field("tb_mid") tMid: String,
        @Field("ouid") userId: String,
        @Field("type") type: Int,
        @Field("operate") operate: String
    ): NormalResponse<Any>

    /**
     * Same path and fields as banMember, so type and operate mean the same here.
     */
    @FormUrlEncoded
    @POST("/club/member/ban")
    suspend fun operateMember(
        @Field("tb_mid") tMid: String,
        @Field("ouid") userId: String,
        @Field("type") type: Int,
        @Field("operate") operate: String
    ): NormalResponse<Any>

    /**
     * Removes member ouid from club tb_mid.
     */
    @FormUrlEncoded
    @POST("/club/member/remove")
    suspend fun removeMember(
        @Field("tb_mid") tMid: String,
        @Field("ouid") userId: String
    ): NormalResponse<Any>

    /**
     * Returns one page of the club's muted or banned users, with type as in banMember.
     */
    @FormUrlEncoded
    @POST("/club/blackList")
    suspend fun getBlackList(
        @Field("tb_mid") tMid: String,
        @Field("type") type: Int,
        @Field("page") page: Int
    ): NormalResponse<BlackList>

    /**
     * Hands club tb_mid over to user ouid.
     */
    @FormUrlEncoded
    @POST("/club/transfer")
    suspend fun transferTribe(
        @Field("tb_mid") tMid: String,
        @Field("ouid") userId: String
    ): NormalResponse<Any>

    /**
     * Edits the club, sending each entry of params as a form field.
     */
    @FormUrlEncoded
    @POST("/club/update")
    suspend fun updateTribe(@FieldMap params: Map<String, String>): NormalResponse<Any>

    /**
     * Deletes club tb_mid.
     */
    @FormUrlEncoded
    @POST("/club/del")
    suspend fun removeTribe(@Field("tb_mid") tMid: String): NormalResponse<Any>
}
