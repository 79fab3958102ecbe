package com.briberex.mimolite.club.manager

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.item.RealTimeMsgInfo
import com.briberex.mimolite.club.item.TribeChannelItem
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.entity.http.response.TribeInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Joins a club page's rows with the IM conversations of its rooms (a room's conversation id is its
 * map id): each room row gets the room's latest message, unread count and send state.
 */
class TribeConversationListManager {

    /** Null while no message module is in the app: then rooms show no conversation data. */
    private val messageService: MessageComponentService?
        get() = ARouter.getInstance().navigation(MessageComponentService::class.java)

    /** The rows of [rows], room rows filled from their conversations, again each time either side changes. */
    fun observeConversationList(rows: StateFlow<List<Any>>): Flow<List<Any>> =
        combine(rows, messageService?.getTribeConversationList() ?: flowOf(emptyList())) { list, conversations ->
            val byId = conversations.orEmpty().associateBy { it.id }
            list.map { row ->
                val conversation = (row as? TribeChannelItem)?.mapId?.let { byId[it] } ?: return@map row
                row.copy(
                    msg = RealTimeMsgInfo(
                        conversation.messageForDisplay,
                        conversation.unread,
                        displayTime(conversation.timestamp),
                        conversation.msgStatusInt
                    )
                )
            }
        }

    /** Registers every room of the club as a group conversation, so its do-not-disturb can be set before a message comes. */
    fun preGenerateConversations(tribeInfo: TribeInfo?) {
        val ids = roomIds(tribeInfo) { true }
        if (ids.isNotEmpty()) messageService?.appendExternalGroups(ids)
    }

    /**
     * DApp rooms carry no chat unread of their own any more; clears what older versions left on them.
     * False while the club is not loaded yet, so the caller tries again.
     */
    fun removeDeprecatedDAppUnread(tribeInfo: TribeInfo?): Boolean {
        tribeInfo ?: return false
        roomIds(tribeInfo) { it.isDApp() }.forEach { messageService?.markGroupAsRead(it) }
        return true
    }

    private fun roomIds(tribeInfo: TribeInfo?, keep: (com.briberex.mimolite.common.entity.http.response.TribeChannel) -> Boolean): List<String> =
        (tribeInfo?.zones ?: emptyList()).flatMap { it.channels ?: emptyList() }
            .filter(keep).mapNotNull { it.map_id?.takeIf { id -> id.isNotEmpty() } }

    private fun displayTime(timestamp: Long): String {
        if (timestamp <= 0) return ""
        val day = 24 * 3600 * 1000L
        val pattern = if (System.currentTimeMillis() - timestamp < day) "HH:mm" else "MM/dd"
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timestamp))
    }
}
