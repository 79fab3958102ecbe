/*
 * Sends an IM message through a fixed pipeline. It attaches group custom user info, gets the
 * conversation's encryption key, encrypts group messages that opt in, uploads attached files,
 * fills offline push data, then hands off to the IM API. It then suspends until
 * SendMessageCallback resumes it with the result. A shared BooleanRef lets the callback flag the
 * one-way-friend failure so that a friend-request event is emitted afterwards.
 */
package com.briberex.mimolite.message.ui.chat.repository

import com.briberex.mimolite.common.manager.event.FlowEventManager
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.message.ext.suspendGetPushTitleToBeSent
import com.briberex.mimolite.message.manager.IMManager
import com.briberex.mimolite.message.manager.MediaUploadManager
import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.entity.sdk.IMSendMessageResult
import com.briberex.mimolite.sdk.im.entity.sdk.refreshPointLevel
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import unnamed.AppContextHolder
import unnamed.ConversationIdUtils
import unnamed.CoroutineConfig
import unnamed.FlowEventType
import unnamed.Logger2
import unnamed.ManagerHolder
import unnamed.TaskQueue

private const val TAG = "ChatRepository"

class ConversationRepository {

    companion object {

        fun clearConversationMessages(cType: ConversationType, cId: String) {
            // Does nothing when getConversation returns null for this type and id.
            IMManager.instance.api.getConversation(cType, cId, false)?.clearAllMessages()
        }
    }

    val userCustomInfoManager = ManagerHolder.userCustomInfoManager
    /**
     * SendMessageCallback compares failure codes against this value to decide whether a
     * friend-request event is needed.
     */
    val oneWayFriendErrorCode = 221

    suspend fun fillCustomUserInfo(toBeFill: AbsMessage) {
        // cache first, fetch if not cached
        val customInfo = if (toBeFill.conversationType == ConversationType.GROUP) {
            val groupId = toBeFill.conversationId
            val cacheReturn = userCustomInfoManager.loadInfo(
                groupId, PersonalUserInfoManager.getInstance().userInfo.value.userId ?: "")
            if (cacheReturn != null) {
                Logger2.debug(TAG, "fill custom use cache $cacheReturn")
                cacheReturn
            } else {
                userCustomInfoManager.fetchInfo(
                    groupId, PersonalUserInfoManager.getInstance().userInfo.value.userId ?: "")
                    .apply {
                        Logger2.debug(TAG, "fill custom use fetched $this")
                    }
            }
        } else {
            null
        }

        customInfo.refreshPointLevel()?.let {
            Logger2.debug(TAG, "info valid, set info $it")
            toBeFill.setUserCustomInfo(it)
        } ?: Logger2.debug(TAG, "info invalid")
        Logger2.debug(TAG, "filled ${toBeFill.userCustomInfo}")
    }

    suspend fun sendMessage(msg: AbsMessage, onDisconnect: (() -> Unit)? = null): IMSendMessageResult {
        // Group custom info is filled first; onDisconnect is passed through unchanged as the
        // onAddBackToList hook.
        fillCustomUserInfo(msg)
        return sendMessageWithCustomUserInfo(msg, onDisconnect)
    }

    suspend fun sendMessageWithCustomUserInfo(
        message: AbsMessage, onAddBackToList: (() -> Unit)? = null): IMSendMessageResult {
        // SendMessageCallback sets this before resuming, so it is read only after the send
        // suspension ends.
        val needFriendRequest = Ref.BooleanRef()
        val conversationId = message.conversationId
        // encrypt msg
        val msgKey = ManagerHolder.msgEncryptManager.getKeyInfo(null, conversationId)
            ?: return IMSendMessageResult.Failure(
                -2000, "cannot get msg encrypt key").apply {
                Logger2.debug(TAG, "cannot get msg encrypt key")
            }
        if (!AppContextHolder.isRelease()) {
            Logger2.debug(TAG, "msgEncryptKey obtained")
        }

        // Encryption happens only when groupMarker contains this conversation id and the message
        // opts in; other messages go out as they are.
        if (conversationId in ConversationIdUtils.groupMarker
            && message.encryptBeforeSend()) {
            message.encrypt(msgKey)
        }

        // onAddBackToList is enqueued here once before uploading when there are files, and once
        // more after the SDK send call.
        val onFinishDo = TaskQueue()
        // wait upload finish
        message.getUploadPackage().apply {
            val files = fileToBeUpload
            if (files.isNotEmpty()) {

                onFinishDo.enqueue { onAddBackToList?.invoke() }

                Logger2.info("dq", "马上上传文件=$files")
                // The caller suspends until the whole batch has finished in
                // CoroutineConfig.DefaultScope.
                withContext(CoroutineConfig.DefaultScope) {
                    MediaUploadManager.safeBatchStartUpload(message, files)
                }
                Logger2.info("dq", "files=$files")
                // Every file needs a non-empty sendResult: for example, 3 files with 2 results
                // give validCount 2, so the send fails with -1000 and onUploadSuccess is skipped.
                val validCount =
                    files.count { !it.sendResult.isNullOrEmpty() }
                if (validCount != files.size) {
                    return IMSendMessageResult.Failure(-1000, "aws upload error, file=$files")
                        .apply {
                            Logger2.debug(TAG, "aws upload error")
                        }
                }
                onUploadSuccess(files)
            }
        }

        // wait until the offline push title is ready
        val offlinePushTitle = message.suspendGetPushTitleToBeSent()
        // An empty title is only logged; the send still goes ahead with it.
        if (offlinePushTitle.isEmpty()) {
            Logger2.info(TAG, "get push title failed, $message")
        }
        // fill offline push info when wait finish
        IMManager.instance.api.offlinePushCodecApi.fill(
            message, offlinePushTitle)

        // Suspends until SendMessageCallback resumes the continuation; no timeout is set here.
        val sendResult = suspendCoroutine<IMSendMessageResult> { cont ->
            Logger2.info("DQ", "will sendMessage $message")
            IMManager.instance.api.sendMessage(
                message, msgKey, SendMessageCallback(this@ConversationRepository, needFriendRequest, cont))
            onFinishDo.enqueue { onAddBackToList?.invoke() }
        }

        // This is true only when the send failed with oneWayFriendErrorCode.
        if (needFriendRequest.element) {
            FlowEventManager.getInstance().emit(
                FlowEventType.FriendRequestEvent(conversationId))
            Logger2.debug(TAG, "OneWayFriendSendEvent msg")
        }
        Logger2.debug(TAG, "sendResult $sendResult")
        // The chats tab shows the sent message as the chat's line.
        ConversationListRepository.getInstance().refreshConversations()
        return sendResult
    }

}
