/*
 * Pairs an optional custom message event with a function that builds the pay notification view
 * holder from its binding.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemPayNotifyBinding
import com.briberex.mimolite.message.ui.chat.widget.NotifyPayViewHolder
import com.briberex.mimolite.sdk.im.CustomMsgEvent

data class NotifyPayViewHolderStrategy(
    val evt: CustomMsgEvent?,
    val viBuilder: (ItemPayNotifyBinding) -> NotifyPayViewHolder
)
