/*
 * Supplies the chat list with the right-side text bubble. It returns a fixed five-action menu and
 * wires the holder's tag, link, text-action and email callbacks, plus a group-id supplier, to the
 * current chat page. Each callback is a no-op while getChatPage() returns null.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.widget.TextView
import com.briberex.mimolite.common.widget.linktextview.LinkTextView
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextRightBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.ChatItem
import unnamed.LinkActionListener
import unnamed.RightMessageDelegate
import unnamed.StringTripleCallback
import unnamed.TextRightHolder

class TextMsgRightDelegate : RightMessageDelegate<ItemMsgInnerViewTextRightBinding>() {
    override fun getViewType() = MsgItemViewType.TEXT_RIGHT

    /**
     * Recall is listed no matter what canRecall is, which differs from the left-side text menu;
     * the order shown is the menu order.
     */
    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> = listOf(
        MsgLongClickAction.Copy,
        MsgLongClickAction.Forward,
        MsgLongClickAction.Reply,
        MsgLongClickAction.Delete,
        MsgLongClickAction.Recall,
    )

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTextRightBinding> = TextRightHolder({
        // A null tag is filtered out, so onTagClick receives only non-null values.
        it?.let { tag -> getChatPage()?.onTagClick(tag) }
    }, object : LinkTextView.OnLinkClickListener {
        override fun onLinkClick(link: String?) {
            // Links, email addresses and phone numbers from this listener all go to onLinkClick; a
            // null link returns early.
            getChatPage()?.onLinkClick(link ?: return)
        }

        override fun onEmailClick(mailAddress: String) {
            getChatPage()?.onLinkClick(mailAddress)
        }

        override fun onPhoneClick(phoneNumber: String) {
            getChatPage()?.onLinkClick(phoneNumber)
        }
    }, object : LinkActionListener {
        override fun onTextClick(text: String?) {
            getChatPage()?.onAtClick(text ?: return)
        }

        override fun onTextLongClick() {
            // Long-pressing the text refreshes the list through onListRefresh.
            getChatPage()?.onListRefresh()
        }

        override fun onTextBind(item: ChatItem, tv: TextView, text: String?) {
            // The item and its TextView go to onTextClick only when text is non-null.
            getChatPage()?.onTextClick(item, tv, text ?: return)
        }
    }, object : StringTripleCallback {
        override fun handle(t1: String?, t2: String, t3: String?) {
            // Reads only t2 and sends it to onEmailClick, so emails reported here go through a
            // different page method than the link listener's onEmailClick.
            getChatPage()?.onEmailClick(t2)
        }
    }, {
        // The supplier is asked for the group id each time it is invoked and yields "" when no
        // page or no id is available.
        getChatPage()?.currentGroupId ?: ""
    })
}
