package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

/**
 * Only supplies the event type and summary text for a tribe role change; everything else is
 * inherited from NotifyTribeMsg.
 */
class TribeRoleChangeHandler : NotifyTribeMsg(){
    override fun getDisplayText(msg: EMMessage): String = getString(R.string.message_notification_new_role)
    override val event get() = CustomMsgEvent.TYPE_NOTIFY_TRIBE_ROLE_CHANGE
}
