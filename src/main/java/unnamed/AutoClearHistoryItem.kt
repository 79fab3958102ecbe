/*
 * Renders a chat notice saying that a member turned automatic history clearing on or off. The item
 * maps to the AUTO_CLEAR_HISTORY view type and inflates the group notice layout. Its holder's bind
 * reads the nick and duration from the message content, picks a label for the duration, and writes
 * one sentence into the notice text.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.message.databinding.ItemMsgGroupNoticeBinding
import com.briberex.mimolite.message.manager.AutoClearHistoryTimerHelper
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.sdk.im.api.AbsContent
import social.cyberflow.zapry.R

class AutoClearHistoryItem : BaseMessageItem() {
    override fun getViewType() = MsgItemViewType.AUTO_CLEAR_HISTORY

    override fun createViewHolder(parent: ViewGroup): BaseMessageViewHolder =
            AutoClearHistoryViewHolder(ItemMsgGroupNoticeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))

    class AutoClearHistoryViewHolder(itemBinding: ItemMsgGroupNoticeBinding) : BaseMessageViewHolder(itemBinding) {
        private val binding: ViewBinding = itemBinding

        override fun bind(item: ChatMessage) {
            var itemBinding: ItemMsgGroupNoticeBinding = this@AutoClearHistoryViewHolder.binding as ItemMsgGroupNoticeBinding
            // The cast throws ClassCastException for any other content type, so this holder must
            // only be bound to messages of this view type.
            val content = item.content as AbsContent.AutoClearHistoryContent
            itemBinding.tvNotice.text = let {
                val context = itemBinding.root.context
                val nick = content.nick
                val duration = content.duration
                // A duration that matches no preset value keeps its raw seconds; for example, an
                // unmatched 45 shows as "45s".
                var durationLabel = duration.toString() + "s"
                val helper = AutoClearHistoryTimerHelper.instance

                // a preset duration shows its own label instead of the raw seconds
                helper.getDurationValues().withIndex().find { it.value == duration }
                        ?.let {
                            durationLabel = helper.getDurationLabels(context)[it.index]
                        }

                // A zero or negative duration means clearing is off, and the label goes unused.
                // Otherwise the enable text is followed by the label, as in "<enable text> (45s)".
                if (duration <= 0) {
                    context.getString(R.string.group_chat_disable_clearing, nick)
                } else {
                    String.format("%s (%s)", context.getString(R.string.group_chat_enable_clearing, nick), durationLabel)
                }
            }
        }
    }
}
