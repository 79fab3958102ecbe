/*
 * Posts a ResetStatus flow event carrying the conversation and message ids to the shared
 * FlowEventManager.
 */
package com.briberex.mimolite.message.manager

import com.briberex.mimolite.common.manager.event.FlowEventManager
import unnamed.FlowEventType

suspend fun resetStatusThenPostNotification(conversationId:String,messageId:String,status:Int){
    FlowEventManager.getInstance().postEvent(FlowEventType.ResetStatus(conversationId,messageId))
}
