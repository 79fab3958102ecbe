package unnamed

import com.briberex.mimolite.common.entity.http.response.call.VOIPChannelResponse
import com.briberex.mimolite.common.network.retrofit.BaseHttpRequester

/**
 * Opens a voice channel to [targetId]; the reply carries the channel id and the caller's join
 * token. [type] 1 is a voice call.
 */
class CreateChannelRequest(
    private val targetId: String,
    private val conversationId: String,
    private val groupId: String?,
    private val type: Int,
    private val extra: String?,
    private val members: List<String>?
) : BaseHttpRequester<VOIPChannelResponse>() {

    override fun getPath() = "/imservice/v1/VoiceCreate"

    override fun fillParams(params: HashMap<String, Any?>) {
        params["to_uid"] = targetId
        params["chat_id"] = conversationId
        params["type"] = type
        groupId?.let { params["group_id"] = it }
        extra?.let { params["extra"] = it }
        members?.let { params["members"] = it.joinToString(",") }
    }
}
