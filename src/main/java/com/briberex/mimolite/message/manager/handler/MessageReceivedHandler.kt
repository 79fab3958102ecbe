/*
 * Processes batches of received IM messages on a coroutine, reacting to each message by
 * conversation kind and message type. In private chats, call messages drive CallManager and
 * CallFloatManager and prune the matching incoming-call message, while transfer V1 and V2 messages
 * are paired by hash through TransferV2Manager.pendingHashes. Group large emotions are downloaded
 * ahead of time, auto-clear durations are saved, and friend-verify notices update a stored set of
 * requester ids. After the batch, auto-clear conversations are pruned and the conversation list is
 * refreshed. Separately, the init block collects silent-delete commands for as long as the class
 * instance's coroutine runs.
 */
package com.briberex.mimolite.message.manager.handler

import com.briberex.mimolite.message.manager.GroupTypeManager
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.MessageComponentService
import com.briberex.mimolite.common.component.service.TribeComponentService
import com.briberex.mimolite.common.entity.cmd.CmdSilentDelete
import com.briberex.mimolite.common.manager.cmd.CmdManager
import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.manager.CallFloatManager
import com.briberex.mimolite.message.manager.CallManager
import com.briberex.mimolite.message.manager.ContactManager
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.TransferV2Manager
import com.briberex.mimolite.message.ui.chat.repository.ConversationListRepository
import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.ConversationType.Companion.toIMConversationType
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import com.briberex.mimolite.sdk.im.entity.event.MessageReceivedEvent
import com.briberex.mimolite.sdk.im.entity.event.MessageSilentDeleteEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ChatKind
import unnamed.CoroutineConfig
import unnamed.DefaultCoroutineScope
import unnamed.FlowEventType
import unnamed.FriendNotifier
import unnamed.IMEventHandler
import unnamed.LargeEmotionDownloader
import unnamed.LargeEmotionRepository
import unnamed.Logger2
import unnamed.chatKindOf
import unnamed.chatTypeOf
import unnamed.toFriendInfo
import unnamed.tryOrNull

class MessageReceivedHandler : IMEventHandler() {
    /**
     * getEventType returns this class, so only MessageReceivedEvent instances are routed here.
     */
    val eventClass: Class<out IMV2Event> = MessageReceivedEvent::class.java

    override fun getEventType(): Class<out IMV2Event> = eventClass

    /**
     * super.onEvent runs first, and any other event type is ignored by the safe cast. All work
     * happens inside the launched coroutine, so onEvent returns before any message is processed.
     */
    override fun onEvent(event: IMV2Event) {
        super.onEvent(event)
        (event as? MessageReceivedEvent)?.let { e ->
            val autoClearConversationArray = mutableListOf<String>()
            DefaultCoroutineScope.launch {
                e.messages.forEach { message ->
                    val cid = message.conversationId
                    // If chatKindOf throws or yields null, the message is skipped entirely, with
                    // no onHandleReceived call and no notification.
                    val chatType = tryOrNull { cid.chatKindOf() } ?: return@forEach
                    // This is a var because call messages switch the online notification off
                    // below.
                    var isOnline = message.isOnlineState
                    val msgType = message.msgType

                    if (chatType == ChatKind.Private) {
                        // Only these four call types enter this branch; every other private
                        // message falls through to the transaction checks.
                        if (msgType == MsgType.CALL_COMING || msgType == MsgType.CALL_END || msgType == MsgType.CALL_CANCEL || msgType == MsgType.CALL_NET_ERROR) {
                            // When the content is not CallVoipContent, nothing below runs and
                            // isOnline keeps its original value.
                            val voipContent = message.content as? AbsContent.CallVoipContent
                            voipContent?.let {
                                val callManager = CallManager.getInstance()
                                val fromUserId = message.from

                                when (it.event) {
                                    CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_DURING_CONNECT -> {  // 对方主动结束通话
                                        callManager.rtcEngine?.leaveChannel()
                                    }
                                    CustomMsgEvent.TYPE_CALL_REMOTE_CANCEL_BEFORE_CONNECT -> {  // 对方主动取消呼叫
                                        callManager.onPeerHangup(fromUserId, it.channelId)
                                    }
                                    CustomMsgEvent.TYPE_CALL_REMOTE_CALL_INCOMING -> {    // 对方来电
                                        // An incoming call whose sender is the current user's own
                                        // id shows no float.
                                        if (fromUserId != PersonalUserInfoManager.instance.userInfo.value.userId) {
                                            CallFloatManager.instance.let {callFloatManager ->
                                                callFloatManager.mainHandler.post {
                                                    callFloatManager.showCallFloat(it)
                                                }
                                            }
                                        }
                                    }
                                    CustomMsgEvent.TYPE_CALL_MYCALL_REJECT -> {
                                        callManager.onPeerHangup(fromUserId, it.channelId)
                                    }
                                    else -> {}
                                }

                                // 删除对应的来电消息
                                if (message.msgType != MsgType.CALL_COMING) {
                                    // For end, cancel and error messages, the latest in-memory
                                    // CALL_COMING with the same channelId is removed. The
                                    // conversation then keeps only the outcome message. Only
                                    // messages returned by getAllMessages are searched.
                                    val conversation = IMManager.instance.api.getConversation(ConversationType.PRIVATE, cid, false)
                                    conversation?.getAllMessages()?.lastOrNull {
                                        it.msgType == MsgType.CALL_COMING && (it.content as AbsContent.CallVoipContent).channelId == voipContent.channelId
                                    }?.let {
                                        conversation.removeMessage(it.messageId)
                                    }
                                }

                                // 通话消息不弹通知
                                isOnline = false
                            }
                        } else if (msgType == MsgType.TRANSACTION) {
                            // A V1 transfer is matched to a V2 message whose hash equals the V1
                            // txId.
                            val content = message.content as? AbsContent.TransactionContent
                            val hash = content?.txId
                            val conversation = IMManager.instance.api.getConversation(ConversationType.PRIVATE, cid, false)

                            // 先在内存消息中查找对应的V2消息
                            val targetV2 = conversation?.getAllMessages()?.lastOrNull {
                                it.msgType == MsgType.TRANSACTION_V2 && (it.content as AbsContent.TransactionV2Content).hash == hash
                            }
                            // 内存中查不到时再查数据库
                            val target = targetV2 ?: conversation?.loadMoreMsgFromDB(null, 100, false)?.lastOrNull {
                                it.msgType == MsgType.TRANSACTION_V2 && (it.content as AbsContent.TransactionV2Content).hash == hash
                            }
                            // With no V2 yet, the hash is remembered so the later V2 is dropped at
                            // the TRANSACTION_V2 branch, and the V1 is announced as added. A null
                            // txId records nothing, but the V1 is still announced.
                            if (target == null) {
                                // 未找到V2消息，记录hash，待V2消息到达时再处理
                                hash?.apply {
                                    val transferV2 = TransferV2Manager.instance
                                    // The list is created on first use, and a repeated hash is
                                    // appended again because add is not guarded.
                                    if (transferV2.pendingHashes == null) {
                                        transferV2.pendingHashes = arrayListOf()
                                    }

                                    transferV2.pendingHashes?.add(this)
                                }

                                FlowEventManager.instance.emit(FlowEventType.MessageAdded(message.conversationId, message.messageId))
                            } else {
                                // A matching V2 is marked with status "1", its body is rebuilt
                                // with from(c) and saved, and then the V1 is removed so only the
                                // updated V2 remains.
                                val c = target.content as AbsContent.TransactionV2Content
                                c.status = "1"
                                target.setCustomMessageBody(AbsContent.TransactionV2Content.from(c))
                                conversation?.updateMessage(target)

                                FlowEventManager.instance.emit(FlowEventType.MessageUpdated(target.conversationId, target.messageId))

                                // 移除当前的V1消息
                                conversation?.removeMessage(message.messageId)
                            }
                        }  else if (msgType == MsgType.TRANSACTION_V2) {
                            // hash 已记录时移除该V2消息，否则通知新增
                            if (TransferV2Manager.instance.pendingHashes?.contains((message.content as? AbsContent.TransactionV2Content)?.hash) == true) {
                                Log.e("dq", "我们这里就不显示新转账Cell了 transV2Hash = ${(message.content as? AbsContent.TransactionV2Content)?.hash}")
                                val conversation = IMManager.instance.api.getConversation(ConversationType.PRIVATE, cid, false)
                                conversation?.removeMessage(message.messageId)
                            } else {
                                FlowEventManager.instance.emit(FlowEventType.MessageAdded(message.conversationId, message.messageId))
                            }
                        }
                    }

                    if (chatType == ChatKind.Group) {
                        // 大表情处理
                        if (msgType == MsgType.LARGE_EMOTION) {
                            // 提前下载大表情缓存到本地
                            val tribeId = GroupTypeManager.instance.getString(cid)
                            // Pre-download happens only when the cid maps to a non-empty tribe id
                            // and checkIsTribeMasterByCache returns true for it.
                            if (tribeId.isNotEmpty() && ARouter.getInstance().navigation(TribeComponentService::class.java).checkIsTribeMasterByCache(tribeId)) {
                                // The message loop resumes only after this block returns, so later
                                // messages in the batch wait for it.
                                withContext(CoroutineConfig.DefaultScope) {
                                    // Content of another type ends only this block, and processing
                                    // of the message continues.
                                    val content = message.content as? AbsContent.LargeEmotionContent ?: return@withContext
                                    largeEmotionRepository.run {
                                        LargeEmotionDownloader(content.emotionId, tribeId).download()
                                    }
                                }
                            }
                        }

                    }

                    // The duration is saved with the message time, and AutoClear is emitted for
                    // every duration, including 0. Only a positive duration queues the
                    // conversation for pruning, so duration 0 is saved and emitted but never
                    // pruned here.
                    if (msgType == MsgType.AUTO_CLEAR_HISTORY) {
                        (message.content as? AbsContent.AutoClearHistoryContent)?.duration?.let {
                            AutoClearHistoryTimerHelper.instance.saveDuration(it, message.conversationId, message.msgTime)
                            FlowEventManager.instance.emit(FlowEventType.AutoClear(message.conversationId, it))

                            if (it > 0) {
                                autoClearConversationArray.add(message.conversationId)
                            }
                        }
                    } else if (msgType == MsgType.NOTIFY && message.content is AbsContent.FriendVerifyNotifyContent) {
                        // Requester uids are kept as a set stored in contactManager.mmkv under the
                        // current user id's string. For example, a stored {a, b} plus a new c
                        // gives 3 as unHandleCount, while a repeated a changes nothing.
                        val contactManager = ContactManager.getInstance()
                        val fromUid = (message.content as AbsContent.FriendVerifyNotifyContent).uid
                        val userId = PersonalUserInfoManager.instance.userInfo.value.userId
                        val userIdString = String.format("%s", userId)
                        val requestUids = contactManager.mmkv.getStringSet(userIdString, null)
                        if (requestUids == null || !requestUids.contains(fromUid)) {
                            val requestUids_: MutableSet<String> = requestUids ?: HashSet()
                            requestUids_.add(fromUid)
                            contactManager.mmkv.putStringSet(
                                String.format("%s", userId),
                                requestUids_
                            )

                            // postValue is LiveData's setter that can be called from any thread.
                            contactManager.unHandleCount.postValue(requestUids_.size)
                        }
                    }

                    // 处理好友
                    (message.content as? AbsContent.FriendVerifyNotifyContent)?.apply {
                        val userInfo = PersonalUserInfoManager.instance.userInfo.value
                        if ((message.msgType == MsgType.FIEND_ADDED)) {
                            if (userInfo.userId == to_uid) {
                                Logger2.log("MessageReceivedHandler", "将用户${uid} 添加为了好友")
                                FriendNotifier.shared.notifyFriend(friendInfo = uid.toFriendInfo())
                            } else {
                                FriendNotifier.shared.notifyFriend(friendInfo = to_uid.toFriendInfo())
                            }
                        }
                    }

                    // Called for every message that passed the kind check, after the type handling
                    // and before any notification.
                    message.onHandleReceived()

                    if (isOnline) {
                        // Messages reach this point with isOnline still true only if they are not
                        // call messages carrying voip content.
                        IMManager.instance.notificationShowManager.showOnlineNotification(message, cid, chatTypeOf(cid))
                    }
                }

                // Runs once per batch. Private and Official ids resolve as PRIVATE and every other
                // kind as GROUP, unresolved conversations are dropped, and each remaining
                // conversation has its expired messages removed.
                if (autoClearConversationArray.isNotEmpty()) {
                    autoClearConversationArray
                        .map {
                            val chatKind = it.chatKindOf()
                            val isP2P = chatKind == ChatKind.Private || chatKind == ChatKind.Official
                            IMManager.instance
                                .api
                                .getConversation(
                                    (if (isP2P) ConversationType.PRIVATE else ConversationType.GROUP).code.toIMConversationType()!!, it,
                                    false
                                )
                        }
                        .filterNotNull()
                        .forEach {
                            AutoClearHistoryTimerHelper.instance.removeExpiredMessages(it, arrayListOf(), null)
                        }
                }
                // The chats tab shows each chat's last message, order and unread count: it is rebuilt.
                ConversationListRepository.getInstance().refreshConversations()
            }
        }
    }


    /**
     * Created on the first tribe-master large emotion and used as the receiver for the download.
     */
    private val largeEmotionRepository by lazy { LargeEmotionRepository() }

    /**
     * Each handler instance starts its own collection of CmdManager.lastCommand, and only
     * CmdSilentDelete commands are acted on.
     */
    init {
        DefaultCoroutineScope.launch {
            CmdManager.instance.lastCommand.collect { (it as? CmdSilentDelete)?.let { delInfo ->
                val conversationId = delInfo.data.conversationId
                val conversationType = delInfo.data.conversationType
                val deleteMessageSender = delInfo.data.deleteMessageSender

                // If any of the three fields is null, the command is logged and skipped.
                require(conversationId != null && conversationType != null && deleteMessageSender != null) {
                    Log.e("dq","== null 被拦截")
                    return@collect
                }

                // 移除消息
                IMManager.instance.api.getConversation(conversationType.toIMConversationType() ?: ConversationType.PRIVATE, conversationId, false)?.apply {
                    removeMessage(delInfo.data.deleteMessageId)
                }

                IMManager.instance.api.dispatchBusinessEvent(MessageSilentDeleteEvent(delInfo.data.deleteMessageId, conversationId, conversationType.toIMConversationType()))

                // After the local removal and the business event, MessageComponentService also
                // receives the delete, including the sender.
                ARouter.getInstance().navigation(MessageComponentService::class.java).handleSilentDelete(
                    delInfo.data.deleteMessageId, conversationId, conversationType,
                    deleteMessageSender
                )
            }}
        }
    }
}
