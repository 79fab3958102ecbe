/*
 * Handles a tribe join-result notification. On receipt, content that parses as NotifyTribeContent
 * posts a TribeJoinHandled event carrying the tribe id and name. It then calls clear() on
 * GroupTypeServiceHolder and asks PointManager to report the join-club task. The display text is
 * picked from the content's type code.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

import unnamed.NotifyTribeMsg
import unnamed.FlowEventType
import unnamed.ResourceUtils
import unnamed.GroupTypeServiceHolder

class HXMsgStrategyTribeJoinAgreeNotify : NotifyTribeMsg() {

    override suspend fun onHandleReceived(message: EMMessage) {
        // Content of any other type ends handling here, so no event is posted, nothing is cleared
        // and nothing is reported.
        val c = getContent(message) as? AbsContent.NotifyTribeContent ?: return
        FlowEventManager.instance.post(FlowEventType.TribeJoinHandled(c.tb_mid,c.s_name))
        //刷新一遍群的分组
        GroupTypeServiceHolder.instance.clear()
        PointManager.instance.reportJoinClubTaskIfDone()
    }

    override fun getDisplayText(msg: EMMessage): String {
        // This cast has no fallback, so only messages whose content is NotifyTribeContent may be
        // passed here.
        val content = getContent(msg) as AbsContent.NotifyTribeContent
        //type 为 7 时是拒绝，为 8 时是同意
        return when(content.type.toIntOrNull()) {
            7 -> ResourceUtils.getString(R.string.tribe_info_request_decline, msg.nickOf())
            8 -> ResourceUtils.getString(R.string.tribe_info_request_approve, msg.nickOf())
            else -> ""
        }
    }

    override fun getEvent(): CustomMsgEvent =
        CustomMsgEvent.TYPE_NOTIFY_TRIBE_JOIN_AGREE
}
