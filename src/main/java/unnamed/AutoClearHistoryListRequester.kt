package unnamed

import com.briberex.mimolite.common.entity.http.response.AutoClearHistoryListResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/** The auto-clear settings the server keeps for the chat (its duration and when it was set). */
class AutoClearHistoryListRequester(private val conversationId: String) : BaseHttpRequester<AutoClearHistoryListResponse>() {

    override fun getPath() = "/imservice/v1/GetAutoClearList"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["chat_id"] = conversationId
    }
}
