/*
 * A Retrofit service with one suspending, form-encoded POST to /club/userList. Each entry of the
 * params map is sent as a form field, and the call returns a page of role members wrapped in
 * NormalResponse.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.message.entity.PageRoleMember
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ClubUserListApi {

    /**
     * 获取用户列表
     */
    @FormUrlEncoded
    @POST("/club/userList")
    suspend fun fetchUserList(
        @FieldMap params: Map<String, String>
    ): NormalResponse<PageRoleMember>
}
