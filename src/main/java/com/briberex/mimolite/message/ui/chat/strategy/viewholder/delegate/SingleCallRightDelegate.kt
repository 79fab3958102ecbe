/*
 * Supplies the chat list with the right-side call-record bubble. It reports its view type, offers
 * only Delete on long press, and builds a holder that passes the call content and the tapped view
 * to the chat page.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.view.View
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewCallRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.SingleCallRightVH
import com.briberex.mimolite.sdk.im.api.AbsContent
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.RightMessageDelegate

class SingleCallRightDelegate : RightMessageDelegate<ItemMsgInnerViewCallRightBinding>() {
    companion object {
        /**
         * instance is a Lazy, so instance.value builds one SingleCallRightDelegate on first read
         * and returns that same object on later reads.
         */
        val instance = lazy { SingleCallRightDelegate() }
    }

    override fun getViewType() = MsgItemViewType.CALL_CANCEL_RIGHT

    /**
     * The menu ignores canRecall and always holds only Delete.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(MsgLongClickAction.Delete)

    /**
     * Forwards the call content and the view to onCallClick; a null chat page makes the click a
     * no-op.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewCallRightBinding> = SingleCallRightVH { content: AbsContent.CallVoipContent, view: View ->
        getChatPage()?.onCallClick(content, view)
    }
}
