/*
 * Handles custom IMAGE_V2 Hyphenate messages by parsing image content from the message's extra
 * map, showing a fixed localized picture label as the preview, and supplying an upload package.
 * The package reads the files to upload from freshly parsed content. After upload, it rebuilds the
 * extra map through ImageV2Content.from rather than through a conversion method on the content.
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
import unnamed.MessageTextStrategy
import unnamed.MsgStrategyKey
import unnamed.ResourceUtils
import unnamed.extraMap

class HXMsgStrategyImageV2 : MessageTextStrategy() {
    override fun getContent(msg: EMMessage): AbsContent {
        val extraMap = msg.extraMap
        return AbsContent.ImageV2Content.of(extraMap)
    }

    override val msgType: MsgType
        get() = MsgType.IMAGE_V2

    override val key: MsgStrategyKey
        get() = MsgStrategyKey(
            type = EMMessage.Type.CUSTOM,
            customMsgEvent = CustomMsgEvent.TYPE_IMAGE_V2,
            recalled = false
        )

    /**
     * The preview ignores the message, so every image message shows the same label.
     */
    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_list_picture)

    override fun getUploadPackage(msg: EMMessage): AbsUploadPackage =
        object : AbsUploadPackage {
            override val fileToBeUpload: List<UploadFileEntry> get() {
                val contentBeforeUpload = getContent(msg) as AbsContent.ImageV2Content
                return contentBeforeUpload.fileToBeUpload
            }

            // Parses the current extra map again, clones the content with the uploaded entries,
            // and stores the converted map back on the wrapped Hyphenate message.
            override fun onUploadSuccess(entries: List<UploadFileEntry>) {
                val contentBeforeUpload = getContent(msg) as AbsContent.ImageV2Content
                val contentAfterUpload =
                    contentBeforeUpload.cloneAfterUploadSuccess(entries)
                HXMessage.MessageFactory.of2(msg)
                    .updateSelf { (it as HXMessage).message.extraMap = AbsContent.ImageV2Content.from(contentAfterUpload) }
            }
        }

}
