package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.common.entity.http.response.UserInfoResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Friend calls made through Retrofit (the requesters cover the others). */
interface FriendApi {

    /** Answers a friend request: "ouid" the requester, "type" "1" accepts it (the same call as adding a contact). */
    @FormUrlEncoded
    @POST("/contacts/setContactFan")
    suspend fun handleFriendRequest(@FieldMap params: Map<String, String>): BaseResponse

    /** The listed "fields" of the users in "ouids" (e.g. "u_conf", the privacy settings). */
    @FormUrlEncoded
    @POST("/user/usersinfo")
    suspend fun getFields(@FieldMap params: Map<String, String>): NormalResponse<List<UserInfoResponse.Data>>
}
