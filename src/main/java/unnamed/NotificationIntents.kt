package unnamed

import android.content.Context
import android.content.Intent
import com.briberex.mimolite.message.ui.chat.NotifyCommunityActivity
import com.briberex.mimolite.message.ui.chat.NotifyPayActivity
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import com.briberex.mimolite.message.ui.chat.RequestAddFriendActivity

/** The page a system notification chat opens. */
object NotificationIntents {

    /** sys_1000 tribe notices, sys_1001 community, sys_1002 friend requests, sys_1003 payments; null for others. */
    fun getNotifyLaunchIntent(context: Context, chatId: String): Intent? {
        val page = when (chatId) {
            "sys_1000" -> NotifyTribeActivity::class.java
            "sys_1001" -> NotifyCommunityActivity::class.java
            "sys_1002" -> RequestAddFriendActivity::class.java
            "sys_1003" -> NotifyPayActivity::class.java
            else -> return null
        }
        return Intent(context, page)
    }
}
