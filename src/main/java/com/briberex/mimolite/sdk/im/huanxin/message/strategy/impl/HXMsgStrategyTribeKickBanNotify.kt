/*
 * Handles a tribe kick/ban notification. It posts TribeMembersChanged for the tribe id with the
 * fixed code 7, and shows a fixed string that does not use the sender's nick.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

import unnamed.NotifyTribeMsg
import unnamed.FlowEventType
import unnamed.ResourceUtils

class HXMsgStrategyTribeKickBanNotify : NotifyTribeMsg() {
    override suspend fun onHandleReceived(message: EMMessage) {

        // Content of any other type ends handling without posting an event.
        val c = getContent(message) as? AbsContent.NotifyTribeContent ?: return
        FlowEventManager.instance.post(
            FlowEventType.TribeMembersChanged(c.tb_mid, 7)
        )
    }

    /**
     * The string takes no argument, so every message of this event shows the same text.
     */
    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_notification_remove_ban)

    override fun getEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_TRIBE_KICK_BAN
}
