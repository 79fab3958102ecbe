/*
 * Shows one message of a given type inside a shared frame layout. createViewHolder wraps the
 * holder built by innerViewHolderFactory in the frame, and bindViewHolder sets the frame's
 * long-click menu for the message before passing it to that holder. The same callback feeds both
 * the inner holder and the long-click listener.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgCombineNormalFrameBinding
import com.briberex.mimolite.message.ui.chat.strategy.MsgLongClickAction
import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType
import social.cyberflow.zapry.R

class CombineNormalMsgRenderer(
    private val msgType: MsgType,
    val innerViewHolderFactory: (MessageActionListener) -> BaseChatViewHolder<*>,
    val callback: MessageActionListener,
) : MsgItemProvider() {

    override fun getMsgType(): MsgType = msgType

    override fun bindViewHolder(
        holder: MsgItemViewHolder<*>,
        position: Int,
        item: ChatMessage,
    ) {
        super.bindViewHolder(holder, position, item)
        val binding = (holder as CombineNormalFrameViewHolder).binding
        // The menu is always read from the receive-direction delegate, or from
        // UnsupportedMsgDelegate when the type has no strategy. Only Copy carries over from that
        // menu, and Forward is always offered.
        val strategy = MsgStrategyProvider.STRATEGY_BY_TYPE[item.msgType]
        val menuItems = (strategy?.getDelegates()?.get(MsgDirection.RECEIVE) ?: UnsupportedMsgDelegate)
            .getMenuItems(item, false)
        val longClickMenus = if (menuItems.contains(MsgLongClickAction.Copy)) {
            listOf(MsgLongClickAction.Copy, MsgLongClickAction.Forward)
        } else {
            listOf(MsgLongClickAction.Forward)
        }
        binding.clContent.setOnLongClickListener(MsgLongClickListener(callback, item, longClickMenus))
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MsgItemViewHolder<*> {
        val binding = ItemMsgCombineNormalFrameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val viewHolder = innerViewHolderFactory.invoke(callback)
        // Simple digest rows get no frame background, and every other inner holder gets the
        // rounded white drawable.
        if (viewHolder is SimpleDigestViewHolder) {
            binding.clContent.setBackgroundResource(0)
        } else {
            binding.clContent.setBackgroundResource(R.drawable.bg_white12_solid_r10)
        }
        return CombineNormalFrameViewHolder(binding, viewHolder)
    }
}
