/*
 * Supplies the chat list with the left-side call-record bubble. It reports its view type, offers
 * only Delete on long press, and builds a holder that passes the call content and the tapped view
 * to the chat page.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.view.View
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCallLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.SingleCallLeftVH
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem

class SingleCallLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewCallLeftBinding>() {
    companion object {
        /**
         * The field holds a Lazy wrapper, not the delegate, so callers read instance.value; the
         * delegate is created on first access and the same object is returned afterwards.
         */
        val instance = lazy { SingleCallLeftDelegate() }
    }

    override fun getViewType() = MsgItemViewType.CALL_CANCEL_LEFT

    /**
     * Always a single Delete entry, whatever the item or canRecall.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    /**
     * Both the CallVoipContent and the clicked View reach onCallClick, and nothing runs if
     * getChatPage() is null.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewCallLeftBinding> = SingleCallLeftVH { content: AbsContent.CallVoipContent, view: View ->
        getChatPage()?.onCallClick(content, view)
    }

}
