/*
 * Base for chat item providers that tie a message type to a view holder factory; subclasses that
 * override bindViewHolder must call super, which logs the position and the message.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.CallSuper
import com.briberex.mimolite.sdk.im.constant.MsgType

abstract class MsgItemProvider {

    abstract fun getMsgType(): MsgType

    abstract fun createViewHolder(
        parent: ViewGroup
    ): MsgItemViewHolder<*>

    @CallSuper
    open fun bindViewHolder(
        holder: MsgItemViewHolder<*>,
        position: Int,
        message: ChatMessage
    ) {
        Logger2.d(javaClass.simpleName, "onBindViewHolder $position $message")
    }
}
