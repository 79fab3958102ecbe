/*
 * Base for call messages that arrive as CUSTOM messages with a custom event. Subclasses only pick
 * the event. The event feeds both the lookup key and the content parser. Content is built from the
 * message's ext attributes converted to strings. The preview text is always the audio-call string
 * resource.
 */
package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent
import com.briberex.mimolite.sdk.im.api.AbsContent
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.hyphenate.chat.EMMessage
import social.cyberflow.zapry.R

abstract class CallVoipContentBase : MessageTextStrategy() {

    // type custom
    // 自定义事件
    final override val key: MsgStrategyKey get() {
        // The key is the CUSTOM type, the subclass event and recalled=false, so a recalled message
        // never matches this key.
        val type = EMMessage.Type.CUSTOM
        // 并且按自定义事件判断
        return MsgStrategyKey(type, getCustomMsgEvent(),false)
    }

    // 音视频通话
    abstract fun getCustomMsgEvent(): CustomMsgEvent

    /**
     * Every subclass reports CALL_CANCEL unless it overrides this property.
     */
    override val msgType: MsgType get() {
        return MsgType.CALL_CANCEL
    }

    final override fun getContent(msg: EMMessage): AbsContent {
        // Every ext value is converted with toString, so non-string attributes reach the parser as
        // their string form.
        val attr: Map<String, String> = msg.ext().mapValues { it.value.toString() }
        return AbsContent.CallVoipContent.of(attr, getCustomMsgEvent())
    }

    final override fun getDisplayText(msg: EMMessage): String {
        return ResourceUtils.getString(R.string.session_page_show_audio_call)
    }
}
