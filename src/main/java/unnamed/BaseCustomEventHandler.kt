package unnamed

import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.hyphenate.chat.EMMessage

abstract class BaseCustomEventHandler : BaseMsgStrategy() {
    /**
     * Final, so subclasses pick only the event through customEvent(); the result is always
     * NotifyRNWalletContent built from the decrypted params.
     */
    final override fun getContent(msg: EMMessage): AbsContent {
        log("getContent() called with: msg = $${GsonUtils.e(msg)}")
        val params = ExtraMapParser.getDecryptedParams (msg)

        log("getContent: params is ${GsonUtils.e(params)}")

        return AbsContent.NotifyRNWalletContent.of (
            extra = params,
            eventType = customEvent(),
            serverMessageId = msg.msgId,
            serverMessageTime = msg.msgTime
        )
    }
}
