package unnamed

import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.sdk.im.constant.ConversationType

/** Which kind of chat an id names: a group the IM keeps a group conversation for, else a user. */
enum class ChatIdType {
    USER,
    GROUP,
    INVALID;

    companion object {
        fun of(id: String?): ChatIdType = when {
            id.isNullOrBlank() -> INVALID
            IMManager.instance.api.getConversationList(arrayOf(ConversationType.GROUP))
                .any { it.id == id } -> GROUP
            else -> USER
        }
    }
}
