/*
 * ActionCallback base bound to a ConversationFragment. It reads the fragment's conversation id,
 * allows clicks on others' avatars, and denies recalling their messages and showing senders.
 */
package unnamed

import com.briberex.mimolite.message.ui.chat.ConversationFragment

abstract class ConversationHostAdapter(
    val conversationFragment: ConversationFragment
) : ActionCallback {

    fun getConversationPageId(): String {
        // Throws if conversationArgs is still null.
        return conversationFragment.conversationArgs!!.conversationId
    }

    override fun canClickOthersAvatar(): Boolean {
        return true
    }

    override fun canRecallOthersMessage(messageId: String, from: String): Boolean {
        return false
    }

    override fun canShowSender(messageId: String, from: String): Boolean = false
}
