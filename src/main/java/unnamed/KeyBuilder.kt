package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.hyphenate.chat.EMMessage

/** Builds the registry key of a message strategy: body type, custom event (for CUSTOM bodies) and recalled flag. */
object KeyBuilder {
    /**
     * [paramName] and [type] are the checked parameter's name and value as the strategies pass
     * them (always "type" and the same body type); the key is made of [checkedType], [event] and
     * [recalled].
     */
    fun build(type: EMMessage.Type, paramName: String, checkedType: EMMessage.Type, event: CustomMsgEvent?, recalled: Boolean): MsgStrategyKey {
        require(type == checkedType) { "$paramName mismatch: $type / $checkedType" }
        return MsgStrategyKey(checkedType, event, recalled)
    }
}
