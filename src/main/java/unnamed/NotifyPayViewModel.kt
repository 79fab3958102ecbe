package unnamed

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.constant.ConversationType

/**
 * The payment notifications of the system conversation (sys_1003), newest first, 30 a page.
 */
class NotifyPayViewModel : BaseViewModel() {
    val conversationType: ConversationType = ConversationType.PRIVATE
    var conversation: AbsConversation? = null

    /** The page of notices older than [startMsgId] (the newest page when null); other messages are left out. */
    fun loadMessages(startMsgId: String?): List<AbsContent.NotifyContent> =
        conversation?.loadMoreMsgFromDB(startMsgId, sortByTime = true)
            ?.mapNotNull { it.content as? AbsContent.NotifyContent } ?: emptyList()
}
