package com.briberex.mimolite.message.ui.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.api.AbsContent

/**
 * Tribe notifications (join applications) read from the system conversation, 30 a page,
 * and the answer given to one of them ([NewData]) applied to the shown messages.
 */
class NotifyTribeViewModel : BaseViewModel() {

    /** An application of tribe [tribeId] (audit [auditId]) answered with [handle]. */
    data class NewData(val tribeId: String, val auditId: String, val handle: Int)

    var conversationId: String = ""
    val conversationType: ConversationType = ConversationType.PRIVATE
    var conversation: AbsConversation? = null
    val updateLiveData = MutableLiveData<NewData>()

    /** The page of messages before [startMsgId] (the newest page when null), newest first. */
    fun loadMessages(startMsgId: String?): List<AbsMessage> =
        ArrayList(conversation?.loadMoreMsgFromDB(startMsgId, 30, sortByTime = true) ?: emptyList())

    /** Marks the still unanswered notifications of the answered tribe with the answer. */
    fun applyUpdate(data: NewData, items: List<AbsMessage>) {
        items.forEach { msg ->
            val body = msg.content as? AbsContent.NotifyTribeContent ?: return@forEach
            if (body.tb_mid == data.tribeId && body.handle == 0) {
                msg.modifyCustomBodyMap { it["handle"] = data.handle.toString() }
            }
        }
    }
}
