/*
 * Handles the tribe role-change notification by supplying its event constant and a fixed new-role
 * string as display text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class TribeRoleChangeHandler : NotifyTribeMsg(){
    override fun getDisplayText(msg: EMMessage): String = ResourceUtils.getString(R.string.message_notification_new_role)
    override fun getEvent() = CustomMsgEvent.TYPE_NOTIFY_TRIBE_ROLE_CHANGE
}
