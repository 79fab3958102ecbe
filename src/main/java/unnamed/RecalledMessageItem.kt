/*
 * Shows a placeholder for a recalled chat message, with a re-edit action for its sender. The item
 * inflates the recalled layout and gives the holder the listener from getListener(). bind writes
 * the message's display digest, then decides whether the re-edit link is shown.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgRecalledBinding
import com.briberex.mimolite.message.ext.userManager
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent

class RecalledMessageItem : BaseMessageItem() {
    override fun getViewType() = MsgItemViewType.RECALLED_TEXT

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder = RecalledViewHolder(
            ItemMsgRecalledBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false),
            getListener())

    class RecalledViewHolder(itemBinding:
                             ItemMsgRecalledBinding, val message: MessageActionListener) : BaseMessageViewHolder(itemBinding) {
        private val binding: ViewBinding = itemBinding

        override fun bind(item: ChatMessage) {

            var itemBinding: ItemMsgRecalledBinding = this@RecalledViewHolder.binding as ItemMsgRecalledBinding
            // The cast throws ClassCastException unless the content is RecalledContent. This
            // holder must only bind RECALLED_TEXT items.
            val content = item.content as AbsContent.RecalledContent
            val selfUid = userManager.currentUserInfo.userId
            itemBinding.tvRecalled.text = item.digestForDisplay
            // only a text message the current user sent and recalled can be re-edited
            itemBinding.tvReedit.visibility = when {
                content.isText && content.recaller == selfUid && content.recaller == item.from -> {
                    // A click hands the recalled text to the listener's onPhoneClick. The click is
                    // bound again on every bind, because holders are reused.
                    ViewClickBinder.bindClick({ message.onPhoneClick(content.text) }, itemBinding.tvReedit)
                    View.VISIBLE
                }
                else -> View.GONE
            }
        }

        companion object {

            public const val defaultFlag = 0

        }
    }
}
