/*
 * Handles the tribe-sell notification event. Its display text is always the fixed localized
 * new-owner string, whatever the message contains.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class TribeSellStrategy : NotifyTribeMsg() {


    override fun getEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_TRIBE_SELL

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_notification_new_owner)

}
