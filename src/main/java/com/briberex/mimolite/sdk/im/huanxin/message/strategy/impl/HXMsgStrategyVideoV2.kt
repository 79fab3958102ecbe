/*
 * Strategy for custom VIDEO_V2 messages. Content is read from the message's extraMap on each call.
 * The upload package lists that content's files to upload. After a successful upload, the content
 * is cloned with the returned entries and written back into extraMap through updateSelf.
 */
package com.briberex.mimolite.sdk.im.huanxin.message.strategy.impl

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.api.AbsUploadPackage
import com.briberex.mimolite.sdk.im.api.UploadFileEntry
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.huanxin.HXMessage
import com.hyphenate.chat.EMMessage

import social.cyberflow.zapry.R

import unnamed.KeyBuilder
import unnamed.MessageTextStrategy
import unnamed.MsgStrategyKey
import unnamed.ResourceUtils
import unnamed.extraMap

class HXMsgStrategyVideoV2 : MessageTextStrategy() {
    /**
     * Nothing is cached here, so each call reads whatever extraMap holds at that moment, including
     * values written by onUploadSuccess.
     */
    override fun getContent(msg: EMMessage): AbsContent =
        msg.extraMap.let {
            AbsContent.VideoV2Content.of(it)
        }

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.session_page_show_video)

    override val msgType: MsgType get() =
        MsgType.VIDEO_V2

    override fun getUploadPackage(msg: EMMessage): AbsUploadPackage =
        object : AbsUploadPackage {
            // This is a getter, so each access re-reads the content and lists the files from the
            // current extraMap.
            override val fileToBeUpload: List<UploadFileEntry> get() =
                (getContent(msg) as AbsContent.VideoV2Content).fileToBeUpload

            override fun onUploadSuccess(entries: List<UploadFileEntry>) {
                // The rebuild starts from the current extraMap, so the clone keeps the stored
                // fields and adds the uploaded entries.
                val newContent = (getContent(msg) as AbsContent.VideoV2Content)
                    .cloneAfterUploadSuccess(entries)
                // The new content is converted back to a map and replaces the wrapped message's
                // extraMap inside updateSelf.
                HXMessage.MessageFactory.of2(msg).updateSelf {
                    (it as HXMessage).message.extraMap = AbsContent.VideoV2Content.from(newContent)
                }
            }
        }

    /**
     * The key binds this strategy to CUSTOM messages whose "type" field is TYPE_VIDEO_V2.
     */
    override val key: MsgStrategyKey get() =
        KeyBuilder.build(EMMessage.Type.CUSTOM, "type", EMMessage.Type.CUSTOM, CustomMsgEvent.TYPE_VIDEO_V2, false)

}
