/*
 * Group-chat behaviour for a conversation page. The sender is shown only on messages that did not
 * come from the current user. The settings action opens the group settings screen for this
 * conversation.
 */
package unnamed

import android.content.Context
import android.content.Intent
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.strategy.conversation.AbsGroupChatStrategy
import com.briberex.mimolite.message.ui.setting.GroupChatSettingActivity

public class GroupChatStrategy public constructor(host: ConversationFragment) : AbsGroupChatStrategy(host) {
    public override fun canShowSender(messageId: String, from: String): Boolean {
        // Others' messages show their sender (the page's view model that kept this rule is still out).
        return from != IMManager.instance.api.currentUser()
    }

    public override fun openSetting(context: Context) {
        // The conversation id reaches the settings screen as the EXTRA_ARGS string extra.
        val conversationId = getConversationPageId()
        val intent = Intent(
            context,
            GroupChatSettingActivity::class.java
        ).putExtra("EXTRA_ARGS", conversationId)
        context.startActivity(intent)
    }
}
