/*
 * Builds a message preview, optionally prefixed with the sender's name and a colon.
 */
package unnamed

import com.briberex.mimolite.sdk.im.huanxin.manager.HXUserManager
import com.hyphenate.chat.EMMessage

fun buildDigest(m: EMMessage, originalDigest: String, showUserName: Boolean, hasName: Boolean): String {
    var resultDigest: String = originalDigest
    if (showUserName) {
        val from = m.from
        val instance: UserInfoManager = HXUserManager.instance
        val displayName = instance.getDisplayName(from, m.conversationId(), m.getUserCustomInfoExt()?.customName).orEmpty()
        val remark2 = if (hasName) {
            instance.getRemark2(displayName, from)
        } else displayName
        // When hasName is set, the remark replaces the display name. An empty name leaves the
        // digest as it was; for example, name "A" and digest "hi" give "A:hi".
        if (remark2.isNotEmpty()) {
            resultDigest = "$remark2:${resultDigest}"
        }
    }
    return resultDigest
}
