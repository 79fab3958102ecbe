/*
 * Binds one entry of the message long-press popup. The item is cast to LongClickItem, and its
 * MsgLongClickAction picks both a label string and a top icon. A click on the entry passes that
 * action to onAction. Both when blocks list every action and have no else branch, so a new
 * MsgLongClickAction value stops this file compiling until both blocks get a case for it.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgLongClickPopupBinding
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import social.cyberflow.zapry.R

internal class LongClickPopupItem(
    private val onAction: (MsgLongClickAction) -> Unit,
) : ViewBinder<ViewBinding, ChatListItem>() {

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        return ItemMsgLongClickPopupBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ViewBinding, ed: ChatListItem) {
        // Both casts throw ClassCastException if this binder is given any other binding or item
        // type.
        binding as ItemMsgLongClickPopupBinding
        ed as LongClickItem
        val action = ed.action

        // The label is set on tvCopy for every action, not only Copy, so that view serves as the
        // general label.
        binding.tvCopy.setText(
            binding.root.context.getString(
                when (action) {
                    MsgLongClickAction.Copy -> R.string.session_page_copy
                    MsgLongClickAction.Delete -> R.string.session_page_delete
                    // EmotionFav uses the general "add" string as its label.
                    MsgLongClickAction.EmotionFav -> R.string.session_page_add
                    MsgLongClickAction.Forward -> R.string.session_page_forward
                    MsgLongClickAction.Recall -> R.string.session_page_withdraw
                    MsgLongClickAction.Reply -> R.string.session_page_reply
                    MsgLongClickAction.MultiSelect -> R.string.session_page_multiple_choice
                    MsgLongClickAction.TextSelectAll -> R.string.session_page_select_all
                }
            )
        )
        // The icon goes in the top slot, and the zero ids leave the start, end and bottom slots
        // empty.
        binding.tvCopy.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, when (action) {
                MsgLongClickAction.Copy -> R.drawable.svg_chat_menu_copy
                MsgLongClickAction.EmotionFav -> R.drawable.svg_chat_menu_emotion_fav
                MsgLongClickAction.Reply -> R.drawable.svg_chat_menu_reply
                MsgLongClickAction.Delete -> R.drawable.svg_chat_menu_delete
                MsgLongClickAction.Forward -> R.drawable.svg_chat_menu_forward
                MsgLongClickAction.Recall -> R.drawable.svg_chat_menu_recall
                MsgLongClickAction.MultiSelect -> R.drawable.svg_chat_menu_multi_select
                MsgLongClickAction.TextSelectAll -> R.drawable.svg_chat_menu_text_select_all
            }, 0, 0
        )

        // The listener captures the action of the item bound in this call.
        setOnViewClick({
            onAction(action)
        }, binding.root)
    }

}
