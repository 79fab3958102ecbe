package unnamed

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.message.entity.AddressWrap
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The wallet address bound to a user on the server. */
interface WalletApi {

    /** The listed [fields] of the user's info; the chat part asks for "user_id,address". */
    @FormUrlEncoded
    @POST("/user/usersinfo")
    suspend fun getUserAddresses(@Field("user_id") userId: String?, @Field("fields") fields: String): NormalResponse<List<AddressWrap>>

    /** Binds the local wallet's addresses ("mne_address" and one "extend[i]" pair per chain). */
    @FormUrlEncoded
    @POST("/user/bind")
    suspend fun chainAddress(@FieldMap params: Map<String, String?>): NormalResponse<Any>
}
