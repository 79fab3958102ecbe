/*
 * Lookup key for message strategies, built from message type, custom event and recalled flag.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage

class MsgStrategyKey(
    val type: EMMessage.Type,
    val customMsgEvent: CustomMsgEvent?,
    val recalled: Boolean  // 是否已撤回

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an exact MsgStrategyKey class is equal, never a subclass.
        if (javaClass != other?.javaClass) return false
        other as MsgStrategyKey
        if (customMsgEvent != other.customMsgEvent) return false
        if (recalled != other.recalled) return false
        return type == other.type
    }

    override fun hashCode(): Int {
        // Combines all three fields. For a null event and recalled=false, the steps are 0, then
        // (1237+0)*31=38347, then type's hash plus 38347.
        var result = (customMsgEvent?.hashCode() ?: 0) * 31
        result = (recalled.hashCode() + result) * 31
        return type.hashCode() + result
    }

    override fun toString(): String =
        "HXMsgStrategyKey(type=$type, customMsgEvt=$customMsgEvent, recalled=$recalled)"
}
