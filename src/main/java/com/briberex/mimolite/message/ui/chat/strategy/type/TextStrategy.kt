/*
 * Strategy for text messages: sends use the right-hand text delegate and receives use the
 * left-hand one. The inner view-holder factory wraps the receive delegate's holder in a
 * TextBubbleBinder. It overrides the base factory and skips the base's digest fallback.
 */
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

    override fun getMsgType(): MsgType =
        MsgType.TEXT

    override fun getInnerViewHolderCreator(): (MessageActionListener.() -> BaseChatViewHolder<*>) =
        (getDelegates()[MsgDirection.RECEIVE] as BindingDelegate<*>).run {
            return@run {
                // Inside the returned lambda this is the MessageActionListener receiver, not the
                // delegate. It is stored weakly on the delegate each time a holder is created.
                chatPageRef = WeakReference(this)
                (getBindingFactory() as BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding>).let {
                    TextBubbleBinder(it)
                }
            }
        }

    /**
     * Built once per strategy instance. getDelegates hands out this same map on every call.
     */
    private val delegates = hashMapOf<MsgDirection, MsgViewHolderDelegate>(
        MsgDirection.SEND to TextMsgRightDelegate(),
        MsgDirection.RECEIVE to TextMsgLeftDelegate(),
    )

    override fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate> = delegates
}
