/*
 * Maps voice messages to voice content copied from the voice body: length, size, file name, and
 * local and remote locations. The preview is always the fixed voice string.
 */
package unnamed

import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMVoiceMessageBody
import social.cyberflow.zapry.R

class VoiceMessageHandler : MessageTextStrategy() {

    override val msgType: MsgType
        get() = MsgType.VOICE

    override val key: MsgStrategyKey get() =
        KeyBuilder.build(EMMessage.Type.VOICE, "type", EMMessage.Type.VOICE, null, false)

    override fun getContent(msg: EMMessage): AbsContent = msg.body.let {
        // The cast throws ClassCastException if a VOICE-keyed message has another body type.
        val body = it as EMVoiceMessageBody
        AbsContent.VoiceContent(
            body.length,
            body.fileSize,
            body.fileName,
            body.localUri,
            body.localUrl,
            body.remoteUrl
        )
    }

    override fun getDisplayText(msg: EMMessage): String =
        ResourceUtils.getString(R.string.message_list_voice)
}
