package unnamed

import android.content.Context
import android.content.Intent
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.message.entity.MsgSearchEntity
import com.briberex.mimolite.message.manager.GroupTypeManager
import com.briberex.mimolite.message.ui.chat.ConversationActivity
import com.briberex.mimolite.message.ui.chat.ConversationPageArgs
import com.briberex.mimolite.sdk.im.constant.ConversationType

/** Opens conversations from the search pages. */
object ChatNavigator {

    /** Opens the conversation with the chat list under it (back leads there), at [searchEntity]'s message when given. */
    fun openChat(context: Context, type: ConversationType, conversationId: String, name: CharSequence, searchEntity: MsgSearchEntity?) {
        val args = ConversationPageArgs.create(type, conversationId, name, searchEntity = searchEntity)
        context.startActivities(ConversationActivity.createBackStackIntents(context, args))
    }

    /**
     * The intent that opens a tribe room conversation, or null when [conversationId] is not a tribe room (the
     * caller then opens it as a normal chat). The room is keyed by its conversation id; the tribe id is the one
     * the group-type table keeps for it.
     */
    fun createTribeIntent(context: Context, conversationId: String): Intent? {
        val groupTypes = GroupTypeManager.instance
        if (groupTypes.getSection(conversationId) != unnamed.ConversationType.TribeChannel) return null
        val tribeId = groupTypes.getString(conversationId)
        val info = ConversationInfo.Tribe(tribeId, "", conversationId, conversationId)
        return ConversationActivity.createNormalIntent(context, ConversationPageArgs.create(ConversationType.GROUP, conversationId, info = info))
    }
}
