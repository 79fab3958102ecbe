package com.briberex.mimolite.sdk.im.huanxin

import android.net.Uri
import android.os.SystemClock
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.briberex.mimolite.sdk.im.huanxin.manager.NotifyMessageManager
import com.briberex.mimolite.sdk.im.huanxin.util.HXAtMeHelper
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMMessage
import kotlinx.serialization.json.Json
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.CloseUtil
import unnamed.ImPreference
import unnamed.Logger2
import unnamed.ManagerHolder
import java.util.Date

class HXConversation(val conversation: EMConversation) : AbsConversation {


    override fun markMessageAsRead(messageId: String) {
        conversation.markMessageAsRead(messageId)
    }

    override fun markAllMessagesAsRead() {
        conversation.markAllMessagesAsRead()
    }

    override fun clearAllMessages() {
        conversation.clearAllMessages()
    }

    override fun removeMessagesFromServer(msgIdList: List<String>) {
        conversation.removeMessagesFromServer(msgIdList, null)
    }

    /**
     * Replaces the replied-to part of each listed message with a "deleted" placeholder and saves
     * it; ids whose message cannot be found are skipped, so the result may be shorter than ids.
     */
    override fun deleteRepliedMessage(originFrom: String, ids: List<String>, deleterIsMe: Boolean): List<AbsMessage> {
        val updated = mutableListOf<AbsMessage>()
        for (messageId in ids) {
            val message = getMessage(messageId, true) ?: continue
            val repliedMsg =
                HXCodec.instance.createRepliedMessageWhichIsDeleted(originFrom, deleterIsMe)
            (message as HXMessage).repliedMessage = repliedMsg
            updateMessage(message)
            updated += message
        }
        return updated
    }

    override fun recallRepliedMessage(
        repliedMsg: AbsMessage,
        ids: List<String>,
        iAmRecaller: Boolean
    ): List<AbsMessage> {

        Logger2.info("HXConversation", "recallRepliedMessage $repliedMsg ->$ids")
        val updated = mutableListOf<AbsMessage>()
        for (messageId in ids) {
            // A replied message that is not an HXMessage yields no updates at all, since the check
            // runs before any lookup.
            if (repliedMsg !is HXMessage) continue
            val message = getMessage(messageId, true) ?: continue
            Logger2.info("HXConversation", "replier found $message")
            val recalledMsg = HXCodec.instance.createRepliedMessageWhichIsRecalled(repliedMsg, iAmRecaller)
            (message as HXMessage).repliedMessage = recalledMsg
            updateMessage(message)
            updated += message
        }
        return updated
    }

    override fun removeMessage(messageId: String) {
        return conversation.removeMessage(messageId)
    }

    override fun loadMoreMsgFromDB(
        userOrGroupId: String,
        limit: Int, sort: Boolean, direction: Boolean
    ): List<AbsMessage> {
        // true searches UP, false searches DOWN, from the anchor message id passed as
        // userOrGroupId.
        val dir = if (direction) EMConversation.EMSearchDirection.UP else EMConversation.EMSearchDirection.DOWN
        var messages = conversation.loadMoreMsgFromDB(userOrGroupId, limit, dir)
        // Newest first: the comparator puts a later msgTime ahead of an earlier one.
        if (sort) messages = messages.sortedWith(MessageTimeDescComparator())
        val result = messages.map { m ->
            HXMessage.MessageFactory.of2(m)
        }
        Logger2.info("HXConversation", "loadMoreMsgFromDB " + (if (direction) "↑" else "↓") + " " + result.size)
        return result
    }

    override fun updateMessage(message: AbsMessage) {
        conversation.updateMessage(message.getObject() as EMMessage)
    }

    override fun getAllMessages(filterFromServerMessage: Boolean): List<AbsMessage> {
        val startTime = SystemClock.elapsedRealtime()
        var allMessage = conversation.allMessages
        if (filterFromServerMessage) {
            // One clock reading is shared by the whole filter, so every message is judged against
            // the same "now".
            val currentTimeInMs = System.currentTimeMillis()
            val messageService = ARouter.getInstance().navigation(MessageComponentService::class.java)
            allMessage = allMessage.filter {
                val conversationId = it.conversationId()
                !messageService.checkMessageNeedDelete(conversationId, it.msgTime, currentTimeInMs)
            }
        }
        // The SDK list may hold nulls; those are dropped rather than wrapped.
        val result = allMessage.mapNotNull { m ->
            m?.let { HXMessage.MessageFactory.of2(it) }
        }
        val stopTime = SystemClock.elapsedRealtime()
        Logger2.debug("HXConversation", "getAllMessages spent ${stopTime - startTime}")
        return result
    }

    override fun getMessage(messageId: String, bFetchSelf: Boolean): AbsMessage? {
        val message = conversation.getMessage(messageId, bFetchSelf) ?: return null
        return HXMessage.MessageFactory.of2(message)
    }

    override fun clear() = conversation.clear()

    override fun getUnread() = conversation.unreadMsgCount


    override val id: String
        get() = conversation.conversationId()

    override val avatar: Uri
        get() {
            val cid = conversation.conversationId()
            var uri: Uri? = null
            when (conversation.type) {
                EMConversation.EMConversationType.Chat -> {
                    // System notification ids get a bundled icon; an unknown system id falls back
                    // to the ring icon.
                    uri = if (NotifyMessageManager.isSystemCid(cid)) {
                        // system notification conversations use built-in icons
                        when (cid) {
                            "sys_1000" -> NotifyMessageManager.getResourceUri(R.drawable.conversation_news)
                            "sys_1001" -> NotifyMessageManager.getResourceUri(R.drawable.conversation_ring)
                            "sys_1002" -> NotifyMessageManager.getResourceUri(R.drawable.conversation_news)
                            "sys_1003" -> NotifyMessageManager.getResourceUri(R.drawable.conversation_wallet)
                            else -> NotifyMessageManager.getResourceUri(R.drawable.conversation_ring)
                        }
                    } else {
                        val user = HXUserManager.instance.currentUserInfo
                        // A chat with yourself uses the current user's avatar; an unknown user
                        // gives an empty string, which parses to an empty Uri.
                        val avatar = if (cid == user.userId) user.avatar
                        else HXUserManager.instance.getUserInfo(cid)?.avatar ?: ""
                        Uri.parse(avatar)
                    }
                }
                EMConversation.EMConversationType.GroupChat -> {
                    val groupId = cid
                    val avatar = ManagerHolder.groupManager.getGroup(groupId)?.avatar ?: ""
                    uri = Uri.parse(avatar)
                }
                else -> {
                    // do nothing
                }
            }

            // Types other than Chat and GroupChat, or no match, give an empty Uri instead of null.
            return uri ?: Uri.parse("")
        }

    override val lastMessage: AbsMessage?
        get() {
            return conversation.lastMessage?.let {
                HXMessage.MessageFactory.of2(it)
            }
        }

    override fun getName(useRemark: Boolean): CharSequence {
        val converId = conversation.conversationId()!!
        val name = when (conversationType) {
            ConversationType.PRIVATE -> {
                if (NotifyMessageManager.isSystemCid(converId)) {
                    NotifyMessageManager.getNotifyName(converId, null)
                } else {
                    // With useRemark true the plain nickname is returned and with it false the
                    // remark-aware name, the reverse of what the flag name suggests; the code is
                    // kept as it stands.
                    HXUserManager.instance.getUserInfo(converId).let {
                        if (useRemark) {
                            it?.nickname
                        } else {
                            it?.let { user ->
                                user.nicknameWithRemark
                            }
                        }
                    }
                }
            }
            ConversationType.GROUP -> {
                ManagerHolder.groupManager.getGroup(converId)?.name
            }
            else -> null
        }
        Logger2.log("ConversationUtil", "getName=$name")
        // A missing user, group or unsupported type yields an empty name, never null.
        return name ?: ""
    }

    override val conversationType: ConversationType?
        get() = when (conversation.type) {
            EMConversation.EMConversationType.Chat -> ConversationType.PRIVATE
            EMConversation.EMConversationType.GroupChat -> ConversationType.GROUP
            else -> null
        }

    override fun atMe(): Boolean {
        val groupId = conversation.conversationId()!!
        return when (conversation.type) {
            EMConversation.EMConversationType.GroupChat -> {
                // The helper's value is read but not used; the check relies only on whether the
                // group id is a key in the preferences.
                HXAtMeHelper.getInstance()
                val ids = ImPreference.prefs.all
                groupId in ids
            }
            else -> false
        }
    }

    override val displayTimeString: String
        get() {
            val lastMessage = conversation.lastMessage ?: return ""
            val lastMsgTime = lastMessage.msgTime
            val bTop = isTop
            // A pinned conversation shows the later of its pin time and last message time, e.g.
            // pinned at 2000 with last message at 1500 shows 2000.
            val timeStamp = if (bTop) topTimeInMs.coerceAtLeast(lastMsgTime) else lastMsgTime
            val date = Date(timeStamp)
            return CloseUtil.formatTime(AppContextHolder.getApp(), date, false)
        }

    override fun getMessageDigestForDisplay(): CharSequence {
        val lastMessage = conversation.lastMessage
        if (lastMessage == null) {
            return ""
        } else {
            val message = HXMessage.MessageFactory.of2(lastMessage)
            val digest = message?.getDigestForDisplayMayHaveSpeaker(true)
            return digest ?: ""
        }
    }

    fun getExtData(): HXConversationExtData {
        val extString = conversation.extField
        // An empty ext field or JSON that fails to parse both fall back to a zero timestamp,
        // meaning not pinned; unknown keys are ignored so extra fields never cause a failure.
        val data = if (extString.isNullOrEmpty()) null else {
            try {
                Json { ignoreUnknownKeys = true }.decodeFromString(HXConversationExtData.serializer(), extString)
            } catch (ex: Exception) {
                val errorStack = Log.getStackTraceString(ex)
                Logger2.error("HXConversation", errorStack)
                null
            }
        }
        return data ?: HXConversationExtData(0L)
    }

    override fun setTop(top: Boolean) {
        val extData = getExtData()
        // Unpinning writes 0 rather than clearing the field, and isTop treats any value above 0 as
        // pinned.
        extData.topTimestamp = if (top) System.currentTimeMillis() else 0
        // Only the ext JSON is rewritten; other fields already in it are kept because they are
        // decoded first.
        conversation.extField = extData.toJson()
    }

    override val topTimeInMs: Long
        get() = getExtData().topTimestamp.toLong()

    override val isTop: Boolean
        get() = topTimeInMs > 0

    override fun toString(): String {
        return "HXConversation(conversation=$id)"
    }

    /**
     * Orders by msgTime descending; equal times compare as 0, so their order is left to the sort.
     */
    class MessageTimeDescComparator : Comparator<EMMessage> {
        override fun compare(o1: EMMessage, o2: EMMessage): Int {
            return compareValues(o2.msgTime, o1.msgTime)
        }
    }
}
