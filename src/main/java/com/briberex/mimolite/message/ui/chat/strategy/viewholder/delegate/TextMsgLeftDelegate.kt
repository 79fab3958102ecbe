/*
 * Supplies the chat list with the left-side text bubble. It builds a long-press menu that depends
 * on canRecall, and it wires the holder's tag, text, link-action and email callbacks, plus a
 * group-id supplier, to the current chat page. Every callback goes through getChatPage(), so each
 * one does nothing when no page is attached.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import android.widget.TextView
import com.briberex.mimolite.message.databinding.ItemMsgInnerViewTextLeftBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import unnamed.BaseChatViewHolder
import unnamed.BaseLeftDelegate
import unnamed.ChatItem
import unnamed.LinkActionListener
import unnamed.StringTripleCallback
import unnamed.TextMsgLeftViewHolder

class TextMsgLeftDelegate : BaseLeftDelegate<ItemMsgInnerViewTextLeftBinding>() {
    override fun getViewType() = MsgItemViewType.TEXT_LEFT

    override fun getMenuItems(
        item: ChatItem,
        canRecall: Boolean
    ): List<MsgLongClickAction> {
        // The order of the entries is the order the menu shows. With canRecall false the result is
        // Copy, Forward, Reply, Delete; with canRecall true, Recall is added as a fifth entry.
        val actions = mutableListOf<MsgLongClickAction>()
        actions.add(MsgLongClickAction.Copy)
        actions.add(MsgLongClickAction.Forward)
        actions.add(MsgLongClickAction.Reply)
        actions.add(MsgLongClickAction.Delete)
        if (canRecall) {
            actions.add(MsgLongClickAction.Recall)
        }
        return actions
    }

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewTextLeftBinding> = TextMsgLeftViewHolder({
        // Null tags are dropped before onTagClick is reached.
        it?.let { tag -> getChatPage()?.onTagClick(tag) }
    }, object : LinkActionListener {
        override fun onTextClick(text: String?) {
            // A null text returns early, so onAtClick only ever receives a non-null string.
            getChatPage()?.onAtClick(text ?: return)
        }

        override fun onTextLongClick() {
            // A long press on the text asks the page to refresh the list instead of opening
            // anything.
            getChatPage()?.onListRefresh()
        }

        override fun onTextBind(item: ChatItem, tv: TextView, text: String?) {
            // Passes the item, its TextView and the text to onTextClick; binding is skipped when
            // text is null.
            getChatPage()?.onTextClick(item, tv, text ?: return)
        }
    }, object : StringTripleCallback {
        override fun handle(t1: String?, t2: String, t3: String?) {
            // Only the second argument is used, and it is sent to onEmailClick; t1 and t3 are
            // ignored.
            getChatPage()?.onEmailClick(t2)
        }
    }, {
        // Supplies the current group id on demand, falling back to "" when the page or its id is
        // null.
        getChatPage()?.currentGroupId ?: ""
    })
}
