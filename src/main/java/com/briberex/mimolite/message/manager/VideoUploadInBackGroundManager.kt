/*
 * Finds a compressed video's message in its conversation, points the message body at the
 * compressed file when there is one, and sends the message on a coroutine.
 */
package com.briberex.mimolite.message.manager

import com.briberex.mimolite.message.ui.chat.repository.ConversationRepository
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.entity.sdk.MsgKey
import java.io.File
import kotlinx.coroutines.launch
import unnamed.DefaultCoroutineScope
import unnamed.Logger2

class VideoUploadInBackGroundManager {

    companion object {
        /**
         * A lazily created shared instance; callers reach it through instance.value.
         */
        val instance: Lazy<VideoUploadInBackGroundManager> = lazy {
            VideoUploadInBackGroundManager()
        }
    }

    // 压缩结束后找到对应的视频消息并发送；没有会话类型时返回 true，找不到消息时返回 false
    fun sendMessageAfterLocalVideoCompressed(msgKey: MsgKey, output: File?): Boolean {
        // Returning true makes VideoCompressManager treat the result as handled, so it records no
        // NOT_FOUND_VIDEO key.
        if (msgKey.conversationType == null) {
            Logger2.d("dq", "用单例发，conversationType == null")
            return true
        }
        val conversation = IMManager.instance.api
            .getConversation(msgKey.conversationType!!, msgKey.conversationId, false)
        val allMessages = conversation?.getAllMessages()
        // findLast means that if several messages share this id, the last one in the list is used.
        val foundMessage = allMessages?.findLast { it.messageId == msgKey.messageId }
        if (foundMessage == null) {
            Logger2.d(
                "dq",
                "用单例发，foundMessage == null ；${allMessages?.size}"
            )
            return false
        }
        // 保存新的路径
        if (output != null) {
            // The content must already be a VideoV2Content, or the cast throws; the copy changes
            // only localPath and fileSize.
            foundMessage.setCustomMessageBody(
                AbsContent.VideoV2Content.from(
                    (foundMessage.content
                            as AbsContent.VideoV2Content).copy(
                        localPath = output.absolutePath,
                        fileSize = output.length()
                    )
                )
            )
        }

        // 发送消息
        Logger2.d("dq", "用单例发，准备ConversationRepository")
        val repo: ConversationRepository = ConversationRepository()
        // The send runs asynchronously, so returning true means only that it was launched, not
        // that it succeeded.
        DefaultCoroutineScope.launch {
            repo.sendMessage(foundMessage, null)
        }

        return true
    }
}
