/*
 * Handles a tribe join request. When the content is NotifyTribeContent with event
 * TYPE_NOTIFY_TRIBE_JOIN_RQ, it posts a TribeJoinRequest carrying the tribe id, ouid and msg_id.
 * The display text is the join-request string with the sender's nick.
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

class HXMsgStrategyTribeJoinRQNotify : NotifyTribeMsg() {
    override fun getEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_RQ

    override suspend fun onHandleReceived(message: EMMessage) {
        (this.getContent(message) as? AbsContent.NotifyTribeContent)?.run {
            // Because run is inline, this return leaves onHandleReceived itself, so content with
            // any other event posts nothing.
            if(event != CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_RQ) return
            FlowEventManager.instance.post(FlowEventType.TribeJoinRequest(tb_mid,ouid,msg_id))
        }
    }

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.tribe_info_request_join, msg.nickOf())
}
