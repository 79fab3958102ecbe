/*
 * Turns a conversation's stored messages into community-notification entries. Any other kind of
 * content is replaced with a placeholder entry, so the list always has one entry per loaded
 * message.
 */
package unnamed

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.constant.ConversationType
import social.cyberflow.zapry.R

class ConversationMessageViewModel: BaseViewModel() {
    var conversation: AbsConversation? = null
    /**
     * This is a val, so it stays PRIVATE and cannot be reassigned.
     */
    val conversationType: ConversationType? = ConversationType.PRIVATE
    fun loadCommunityNotifications(keyword: String?): ArrayList<AbsContent.NotifyCommunityContent> {
        // If no conversation is set, an empty list is returned and the database is not queried.
        val messages = conversation?: return ArrayList()
        // Loads the messages older than the keyword's message from the database, newest first.
        return messages.loadMoreMsgFromDB(keyword, sortByTime = true, upward = true)
            .map { message ->
                when (val content = message.content) {
                    is AbsContent.NotifyCommunityContent -> {
                        content
                    }
                    else -> {
                        // The placeholder has postId -1 and empty text fields. Its publisher name
                        // is the unsupported-message string and its creation time is the current
                        // time.
                        AbsContent.NotifyCommunityContent(
                            postId = -1,
                            title = "",
                            content = "",
                            avatar = "",
                            publisherHeadPicUrl = "",
                            publisherName = getString2(R.string.session_not_supported),
                            publisherId = "",
                            createTime = System.currentTimeMillis()
                        )
                    }
                }
            } as ArrayList<AbsContent.NotifyCommunityContent>
    }
}
