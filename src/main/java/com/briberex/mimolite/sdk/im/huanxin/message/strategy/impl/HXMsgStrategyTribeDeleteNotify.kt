/*
 * Handles tribe-delete notifications by showing a localized dissolved-club text built from the
 * message's nickOf value. When such a message is received, it dispatches a tribe change event for
 * the affected tribe.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R
import unnamed.FlowEventType
import unnamed.NotifyTribeMsg
import unnamed.ResourceUtils

class HXMsgStrategyTribeDeleteNotify : NotifyTribeMsg() {
    override fun getEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_TRIBE_DELETE

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_notification_dissolv_club, msg.nickOf())

    override suspend fun onHandleReceived(message: EMMessage) {
        val content = getContent(message) as? AbsContent.NotifyTribeContent ?: return
        // Content that is not NotifyTribeContent is ignored. Otherwise a TribeChange carrying
        // tb_mid and the value 2 goes out through the shared flow event manager.
        FlowEventManager.instance.dispatch(FlowEventType.TribeChange(content.tb_mid, 2))
    }

}
