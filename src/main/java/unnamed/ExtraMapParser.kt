package unnamed

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.hyphenate.chat.EMMessage

/** Reads the key/value params of a custom message, decrypted when the conversation's key is known. */
object ExtraMapParser {
    fun getDecryptedParams(msg: EMMessage): Map<String, String> = msg.getDecryptedParams()

    fun getConversationType(msg: EMMessage): ConversationType? = msg.toConversationType()
}

/**
 * The custom params, decrypted when the message was encrypted (empty for non-custom messages);
 * writing them encrypts them again when the message was encrypted.
 */
var EMMessage.extraMap: Map<String, String>
    get() = if (type == EMMessage.Type.CUSTOM) getDecryptedParams() else emptyMap()
    set(value) = setCustomParams(value)

/** The decrypted params of a custom message. */
fun extraMap(msg: EMMessage): Map<String, String> = msg.getDecryptedParams()
