/*
 * Supports a private-chat notification screen. A caller must set conversation before calling
 * loadNotifyContents; with no conversation set, that call returns a new empty list. Each loaded
 * message maps to exactly one entry, so the result keeps the database order and the message count.
 */
package unnamed

import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.constant.ConversationType

class ChatNotifyViewModel : BaseViewModel() {

    var conversation: AbsConversation? = null

    val conversationType = ConversationType.PRIVATE

    /**
     * 直接从数据库中获取消息并转换为通知内容。
     */
    fun loadNotifyContents(maxTimeStamp: String) = conversation?.let {
        (it.loadMoreMsgFromDB(maxTimeStamp, upward = true).map { msg ->
            //钱包通知原样返回，其他消息以空的群公告通知代替
            if (msg.content is AbsContent.NotifyWalletContent) {
                msg.content as AbsContent.NotifyWalletContent
            } else if (msg.content is AbsContent.NotifyRNWalletContent) {
                msg.content as AbsContent.NotifyRNWalletContent
            } else {
                // The placeholder is stamped with the current time at loading, not with the time
                // of the message it replaces.
                AbsContent.NotifyContent(
                    CustomMsgEvent.TYPE_GROUP_NOTICE,
                    "",
                    System.currentTimeMillis()
                )
            }
        }) as ArrayList<AbsContent.NotifyContent>
    } ?: ArrayList()
}
