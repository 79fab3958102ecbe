/*
 * Base for system-message strategies. The direction is always SYSTEM, and the digest is always
 * built from the subclass's display text.
 */
package unnamed

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.hyphenate.chat.EMMessage

abstract class SystemMsgStrategy : BaseMsgStrategy() {
    final override fun getDigest(message: EMMessage, isAT: Boolean, isQuoted: Boolean): String {
        // isQuoted is ignored, and false is always passed in its place.
        return buildDigest(message, getDisplayText(message), false, isAT)
    }

    final override fun getDirection(message: EMMessage): MsgDirection {
        return MsgDirection.SYSTEM
    }
}
