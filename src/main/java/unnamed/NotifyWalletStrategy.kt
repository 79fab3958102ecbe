/*
 * Builds wallet notification content from a message's decrypted parameters together with the
 * subclass's custom event, the message id and the message time, and logs both the message and its
 * parameters.
 */
package unnamed

import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage

abstract class NotifyWalletStrategy : BaseMessageStrategy() {

    final override fun getContent(msg: EMMessage): AbsContent {
        log("getContent() called with: msg = \$${GsonUtils.toJson(msg)}")
        val params: Map<String, String> = ExtraMapParser.getDecryptedParams(msg)
        log("getContent: params is ${GsonUtils.toJson(params)}")
        return AbsContent.NotifyWalletContent.of(params, getCustomEvent(), msg.msgId, msg.msgTime)
    }
}
