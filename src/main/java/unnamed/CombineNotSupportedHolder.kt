/*
 * View holder for combined messages that aren't supported; bind leaves the inflated layout
 * unchanged.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgCombineNotSupportedBinding

class CombineNotSupportedHolder(binding: ItemMsgCombineNotSupportedBinding) :
    MsgItemViewHolder<ItemMsgCombineNotSupportedBinding>(binding) {
    override fun bind(msg: ChatMessage) {
    }
}
