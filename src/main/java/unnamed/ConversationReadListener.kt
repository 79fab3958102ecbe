/*
 * Bridges Hyphenate conversation callbacks. A read notice is logged and dispatched as a
 * ConversationReadEvent through the HuanXinWrapper instance, while updates are only logged. Both
 * methods are final.
 */
package unnamed

import com.briberex.mimolite.sdk.im.entity.event.ConversationReadEvent
import com.briberex.mimolite.sdk.im.huanxin.HuanXinWrapper
import com.hyphenate.EMConversationListener

open class ConversationReadListener : EMConversationListener {
    final override fun onConversationRead(from: String, to: String) {
        AppLogger.debug("ConversationListenerAdapter", "onConversationRead $from $to")
        HuanXinWrapper.Companion.getInstance().dispatchBusinessEvent(ConversationReadEvent(from, to))
    }

    final override fun onConversationUpdate() {
        AppLogger.debug("ConversationListenerAdapter", "onConversationUpdate")
    }
}
