/*
 * Maps custom FILE_V2 Hyphenate messages to file content, a list preview text and an upload
 * package. Each member parses the content again from the message's extra map, so later edits to
 * that map show up on the next call. After upload, the package writes the uploaded entries back
 * into that map.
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

class HXMsgStrategyFile : MessageTextStrategy() {

    /**
     * Key for CUSTOM messages with the FILE_V2 custom event that are not recalled.
     */
    override val key: MsgStrategyKey
        get() = MsgStrategyKey(
            type = EMMessage.Type.CUSTOM,
            customMsgEvent = CustomMsgEvent.TYPE_FILE_V2,
            recalled = false
        )

    override val msgType: MsgType
        get() = MsgType.FILE_V2

    override fun getContent(msg: EMMessage): AbsContent {
        val extraMap = msg.extraMap
        return AbsContent.FileV2Content.of(extraMap)
    }

    /**
     * The preview is the localized file label followed directly by the file name, with no
     * separator added between them.
     */
    override fun getDisplayText(msg: EMMessage): String =
        StringBuilder(ResourceUtils.getString(R.string.session_page_file)).append(
            (getContent(msg) as AbsContent.FileV2Content).fileName
        )
            .toString()

    override fun getUploadPackage(msg: EMMessage): AbsUploadPackage =
        object : AbsUploadPackage {
            override val fileToBeUpload: List<UploadFileEntry> get() {
                val fileContent = getContent(msg) as AbsContent.FileV2Content
                return fileContent.fileToBeUpload
            }

            override fun onUploadSuccess(entries: List<UploadFileEntry>) {
                // The content is read again from the message here instead of reusing what
                // fileToBeUpload returned. It is cloned with the uploaded entries and stored back
                // through its own map conversion.
                val contentBeforeUpload = getContent(msg) as AbsContent.FileV2Content
                val contentAfterUpload =
                    contentBeforeUpload.cloneAfterUploadSuccess(entries)
                HXMessage.MessageFactory.of2(msg)
                    .updateSelf { (it as HXMessage).message.extraMap = contentAfterUpload.toHxMap() }
            }

        }
}
