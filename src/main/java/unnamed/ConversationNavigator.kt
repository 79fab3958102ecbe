/*
 * Routes a conversation id either to a dedicated fixed page or to the regular conversation screen.
 * intentForConversation is the lookup: a few exact ids map to their own activities, and every
 * other id gets null. startConversation treats that null as the signal to build
 * ConversationPageArgs and launch the conversation screen together with its back stack.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.message.ui.chat.NotifyCommunityActivity
import com.briberex.mimolite.message.ui.chat.NotifyPayActivity
import com.briberex.mimolite.message.ui.chat.NotifyTribeActivity
import com.briberex.mimolite.message.ui.contact.AddFriendRequestActivity
import com.briberex.mimolite.sdk.im.constant.ConversationType

/**
 * 会话导航
 */
object ConversationNavigator {

    /**
     * 会话导航到固定页面
     */
    fun intentForConversation(context: Context, conversationId: String): Intent? {
        // The match is an exact, case-sensitive string comparison, so an id that differs in any
        // character falls through to null.
        return when (conversationId) {
            "admin" -> Intent(
                context,
                AddFriendRequestActivity::class.java
            )

            "sys_1000" -> Intent(context, NotifyTribeActivity::class.java)
            "sys_1001" -> Intent(context, NotifyCommunityActivity::class.java)
            "sys_1003" -> Intent(context, NotifyPayActivity::class.java)
            else -> null
        }
    }

    /**
     * 启动到会话页面
     */
    fun startConversation(
        context: Context,
        conversationType: ConversationType,
        conversationId: String,
        overrideConversationName: CharSequence,
        searchEntity: MsgSearchEntity?
    ) {
        // For the fixed ids, conversationType, overrideConversationName and searchEntity are
        // ignored, and only the single mapped activity is started.
        val intent = intentForConversation(context, conversationId)
        if (intent != null) {
            context.startActivity(intent)
        } else {
            // startActivities launches the whole intent array returned by createBackStackIntents
            // in one call, so the conversation page opens with the activities placed beneath it.
            context.startActivities(
                ConversationActivity.createBackStackIntents(
                    context,
                    ConversationPageArgs.Factory.create(
                        type = conversationType,
                        id = conversationId,
                        name = overrideConversationName,

                        searchEntity = searchEntity,
                    )
                )
            )
        }
    }
}
