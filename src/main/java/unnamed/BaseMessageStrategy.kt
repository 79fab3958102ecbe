package unnamed

import com.briberex.mimolite.sdk.im.CustomMsgEvent

/** A strategy for one custom event's messages; it logs under its own class name. */
abstract class BaseMessageStrategy : BaseMsgStrategy() {
    abstract fun getCustomEvent(): CustomMsgEvent

    fun log(text: String) = Logger2.log(javaClass.simpleName, text)
}
