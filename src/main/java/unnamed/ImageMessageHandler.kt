/*
 * Maps image messages to image content and a fixed preview text. The content copies size,
 * dimensions, thumbnail and file locations from the message's image body. The preview is always
 * the picture string, whatever the message holds.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMImageMessageBody
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

class ImageMessageHandler : MessageTextStrategy() {

    override val msgType: MsgType
        get() = MsgType.IMAGE

    override val key: MsgStrategyKey get() =
        KeyBuilder.build(EMMessage.Type.IMAGE, "type", EMMessage.Type.IMAGE, null, false)

    override fun getContent(msg: EMMessage): AbsContent = msg.body.let {
        // The cast throws if an IMAGE-keyed message carries another body type.
        val body = it as EMImageMessageBody
        AbsContent.ImageContent(
            body.fileSize,
            body.width,
            body.height,
            body.thumbnailUrl,
            body.thumbnailLocalUri(),
            body.fileName,
            body.localUri,
            body.localUrl,
            body.remoteUrl
        )
    }

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_list_picture)
}
