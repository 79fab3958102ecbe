/*
 * HTTP request that recalls a message. It sends the sender id, type, conversation id and message
 * id as named params to the recall path and expects a base response.
 */
package unnamed

import com.briberex.mimolite.common.entity.http.response.BaseResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

class RecallMessageRequester(
    private val msgSenderId : String,
    private val type : String,
    private val conversationId : String,
    private val msgId : String,
) : BaseHttpRequester<BaseResponse>() {


    override fun fillParams(param: HashMap<String, Any?>) {
        param["ouid"] = msgSenderId
        param["type"] = type.toString()
        param["targetId"] = conversationId
        param["messageUID"] = msgId
    }

    override fun getPath(): String {
        return "/imservice/v1/MsgRrecall"
    }
}
