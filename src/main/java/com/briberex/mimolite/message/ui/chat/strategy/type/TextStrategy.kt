package com.briberex.mimolite.message.ui.chat.strategy.type

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextLeftBinding
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TextMsgLeftDelegate
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate.TextMsgRightDelegate
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import unnamed.BaseChatViewHolder
import unnamed.BindingDelegate
import unnamed.MessageActionListener
import unnamed.MsgViewHolderDelegate
import unnamed.TextBubbleBinder
import java.lang.ref.WeakReference

class TextStrategy : BaseMsgTypeStrategy() {

    override val msgType: MsgType
        get() = MsgType.TEXT

    /**
     * The receive delegate is assumed to be a BindingDelegate; any other type throws
     * ClassCastException.
     */
    override fun getInnerViewHolderCreator(): (MessageActionListener.() -> BaseChatViewHolder<*>) =
        (delegates[MsgDirection.RECEIVE] as BindingDelegate<*>).run {
            return@run {
                // Inside this lambda, this is the MessageActionListener receiver.
                actionListenerRef = WeakReference(this)
                (bindingFactory as BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding>).let {
                    // Wraps the left text binding so forwarded text is drawn as a bubble.
                    TextBubbleBinder(it)
                }
            }
        }

    override val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to TextMsgRightDelegate(),
        MsgDirection.RECEIVE to TextMsgLeftDelegate(),
    )


}
