/*
 * Shows chat messages of the unknown message type in a fixed "not supported" row. createViewHolder
 * inflates that layout into a CombineNotSupportedHolder. bindViewHolder runs the base binding
 * first, then hands the message to the holder.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.message.databinding.ItemMsgCombineNotSupportedBinding
import com.briberex.mimolite.sdk.im.constant.MsgType

object CombineNotSupportedAdapter : MsgItemProvider() {
    /**
     * Ties this provider to MsgType.UNKNOWN messages only.
     */
    override fun getMsgType() = MsgType.UNKNOWN

    override fun bindViewHolder(holder: MsgItemViewHolder<*>, position: Int, item: ChatMessage) {
        super.bindViewHolder(holder, position, item)
        holder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MsgItemViewHolder<*> {
        return CombineNotSupportedHolder(
            ItemMsgCombineNotSupportedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
