/*
 * Group-chat strategy for tribe rooms, asked by the conversation screen about permissions and
 * settings navigation. Each check reads the tribe from the fragment's conversation arguments, logs
 * its decision and returns it. Opening settings asks the tribe component service, found through
 * ARouter, for the launch intent.
 */
package unnamed

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.common.entity.TribeAccessMask
import com.briberex.mimolite.message.ui.chat.ConversationFragment
import com.briberex.mimolite.message.ui.chat.UIChatType
import com.briberex.mimolite.message.ui.chat.strategy.conversation.AbsGroupChatStrategy

class TribeChatStrategy(host: ConversationFragment) : AbsGroupChatStrategy(host) {
    override fun canClickOthersAvatar(): Boolean {
        // Another member's avatar is clickable for the master, or when the tribe allows members to
        // query each other.
        val hasAccess = tribe.isMaster || tribe.queryEachOther
        Logger2.log("TribeRoomChatStrategy", "canClickOthersAvatar hasAccess=$hasAccess")
        return hasAccess
    }

    override fun openSetting(context: Context) {
        // The intent is built from the conversation page id and the current tribe, and then
        // launched from the given context.
        ActivityLauncher.start(
            context,
            ARouter.getInstance().navigation(TribeComponentService::class.java)
                .getTribeRoomSettingLaunchIntent(getConversationPageId(), tribe)
        )
    }

    override fun canRecallOthersMessage(messageId: String, from: String): Boolean {
        // Recalling others' messages needs master status or the manage-message bit in the tribe's
        // access mask.
        val hasAccess = tribe.isMaster || TribeAccessMask.hasAccess(tribe.accessMask, TribeAccessMask.MANAGE_MESSAGE)
        Logger2.log("TribeRoomChatStrategy", "canRecallOthersMessage hasAccess=$hasAccess")
        return hasAccess
    }

    /**
     * Derived again on each access, never cached. It throws if the arguments are null or the chat
     * type is not a tribe room.
     */
    val tribe: ConversationInfo.Tribe
        get() {
            val args = conversationFragment.conversationArgs!!
            return (args.chatType as UIChatType.TribeRoom).tribeInfo
        }
}
