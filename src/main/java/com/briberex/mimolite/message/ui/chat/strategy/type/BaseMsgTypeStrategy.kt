/*
 * Base for per-message-type strategies. Each subclass names its MsgType and maps directions to
 * view-holder delegates. The base turns that map into a factory for the inner view holder.
 * Forwarding is not textualized by default.
 */
package com.briberex.mimolite.message.ui.chat.strategy.type

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import com.briberex.mimolite.sdk.im.entity.sdk.ForwardTextualizeRule
import unnamed.BaseChatViewHolder
import unnamed.BindingDelegate
import unnamed.MessageActionListener
import unnamed.MsgViewHolderDelegate
import unnamed.SimpleDigestViewHolder
import java.lang.ref.WeakReference

abstract class BaseMsgTypeStrategy {

    abstract fun getMsgType(): MsgType

    abstract fun getDelegates(): Map<MsgDirection, MsgViewHolderDelegate>

    open fun getForwardRule(): ForwardTextualizeRule =
        ForwardTextualizeRule(false, false)

    open fun getInnerViewHolderCreator(): (MessageActionListener.() -> BaseChatViewHolder<*>) {
        // Only the RECEIVE delegate is consulted, so the inner holder is built from that
        // delegate's layout.
        val bindingDelegate = getDelegates()[MsgDirection.RECEIVE] as? BindingDelegate<*>
        return when {
            // A plain digest holder is chosen when the rule asks for combined textualizing or the
            // receive delegate is not a BindingDelegate.
            getForwardRule().combineTextualize || bindingDelegate == null -> {
                {
                    // getForwardRule is read again each time the creator runs, so a subclass
                    // override supplies the textualizer.
                    SimpleDigestViewHolder(getForwardRule().textualizer)
                }
            }
            else -> {
                {
                    // Here this is the MessageActionListener receiver of the lambda. It is handed
                    // to the delegate weakly before the binding holder is built.
                    bindingDelegate.chatPageRef = WeakReference(this)
                    bindingDelegate.getBindingFactory()
                }
            }
        }
    }
}
