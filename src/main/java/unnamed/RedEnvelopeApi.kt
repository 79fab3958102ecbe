/*
 * Retrofit declarations for balances, balance logs, red-envelope orders, recharge, withdrawal,
 * config and user info. Every call is a POST. All are suspend functions except withdraw and
 * getRedBagConfig, which return a Call that sends nothing until it is executed or enqueued. Paths
 * start with "/", so Retrofit resolves them against the host root rather than any path in the base
 * URL.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.NormalResponse
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import com.briberex.mimolite.redenvelope.viewmodel.model.LogDetail
import com.briberex.mimolite.redenvelope.viewmodel.model.LogPage
import com.briberex.mimolite.redenvelope.viewmodel.model.Order
import com.briberex.mimolite.redenvelope.viewmodel.model.PersonalAddressInfo
import com.briberex.mimolite.redenvelope.viewmodel.model.ReceiveResult
import com.briberex.mimolite.redenvelope.viewmodel.model.RedBagConfig
import com.briberex.mimolite.redenvelope.viewmodel.model.RedEnvelopeInfo
import com.briberex.mimolite.redenvelope.viewmodel.model.SentPage
import java.math.BigDecimal
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface RedEnvelopeApi {

    @POST("/account/v1/balance/list")
    @Headers("Content-Type: application/x-www-form-urlencoded")
    suspend fun getBalanceList(): NormalResponse<List<Currency>>

    @FormUrlEncoded
    @POST("/account/v1/balance/log")
    suspend fun getBalanceLog(
        @Field("page") page: Int,
        @Field("chain") chain: String,
        @Field("year") year: Int,
        @Field("contract") contractAddress: String?
    ): NormalResponse<LogPage>

    @FormUrlEncoded
    @POST("/account/v1/balance/transInfo")
    suspend fun getTransactionInfo(
        @Field("order_no") orderNo: String,
        @Field("type") type: Int
    ): NormalResponse<LogDetail>

    /**
     * Each map entry becomes one form field under its own key, so the caller decides every
     * parameter name.
     */
    @FormUrlEncoded
    @POST("/packservice/v1/create")
    suspend fun createOrder(@FieldMap params: Map<String, String>): NormalResponse<Order>

    /**
     * orderNo is sent under the key morder_no, unlike the order_no used by getTransactionInfo and
     * receiveAward.
     */
    @FormUrlEncoded
    @POST("/packservice/v1/info")
    suspend fun getRedEnvelopeInfo(
        @Field("morder_no") orderNo: String,
        @Field("page") page: Int,
        @Field("type") type: Int
    ): NormalResponse<RedEnvelopeInfo>

    @FormUrlEncoded
    @POST("/packservice/v1/award")
    suspend fun receiveAward(@Field("order_no") orderNo: String): NormalResponse<ReceiveResult>

    @FormUrlEncoded
    @POST("/pack/pack/my-send")
    suspend fun getSentPage(@Field("page") page: Int): NormalResponse<SentPage>

    /**
     * amount is converted with its toString text, so its scale is kept: 10.50 goes out as "10.50".
     * A null contract omits that field.
     */
    @FormUrlEncoded
    @POST("/account/v1/balance/recharge/apply")
    suspend fun rechargeApply(
        @Field("amount") amount: BigDecimal,
        @Field("chain") chain: String,
        @Field("txid") txid: String,
        @Field("contract") contract: String?
    ): NormalResponse<Order>

    /**
     * Returns an unexecuted Call. The caller chooses the thread and must execute or enqueue it for
     * the withdrawal to be sent.
     */
    @FormUrlEncoded
    @POST("/account/v1/balance/withdraw")
    fun withdraw(
        @Field("amount") amount: BigDecimal,
        @Field("chain") chain: String,
        @Field("contract") contract: String?
    ): Call<NormalResponse<Any>>

    /**
     * Like getBalanceList, this call has no fields, so the content type is set by header.
     */
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("/account/v1/cfg")
    fun getRedBagConfig(): Call<NormalResponse<RedBagConfig>>

    @FormUrlEncoded
    @POST("/user/usersinfo")
    suspend fun getUserInfo(@FieldMap params: Map<String, String>): NormalResponse<List<PersonalAddressInfo>>
}
