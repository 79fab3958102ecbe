package unnamed

import android.content.Context
import android.content.Intent

/** The page a system notification chat opens. */
object NotificationIntents {

    /** sys_1000 tribe notices, sys_1001 community, sys_1002 friend requests, sys_1003 payments; null for others. */
    fun getNotifyLaunchIntent(context: Context, chatId: String): Intent? {
        val page = when (chatId) {
            "sys_1000" -> "NotifyTribeActivity"
            "sys_1001" -> "NotifyCommunityActivity"
            "sys_1002" -> "RequestAddFriendActivity"
            "sys_1003" -> "NotifyPayActivity"
            else -> return null
        }
        // By name: the notify pages are started through the manifest, not linked here.
        return Intent().setClassName(context, "com.briberex.mimolite.message.ui.chat.$page")
    }
}
