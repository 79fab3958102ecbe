/*
 * Handles the tribe at-notification event, displaying the tagged-you string filled with the
 * nickname that nickOf reads from the message.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class TribeAtMessageHandler : NotifyTribeMsg() {

    override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.club_notification_tagged_you, msg.nickOf())
    }

    override fun getEvent(): CustomMsgEvent {
        return CustomMsgEvent.TYPE_NOTIFY_TRIBE_AT
    }
}
