/*
 * Maps received token cards to the DIGITAL_CURRENCY_LEFT view type and supplies their inner
 * holder.
 */
package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDigitalCurrencyBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.DigitalCurrencyLeftVH

/** Received token cards, on the left, drawn by [DigitalCurrencyLeftVH]. */
class ReceiveDigitalCurrencyDelegate : BaseLeftDelegate<ItemMsgInnerViewDigitalCurrencyBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.DIGITAL_CURRENCY_LEFT

    /**
     * Each call returns a new DigitalCurrencyLeftVH rather than a shared instance.
     */
    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewDigitalCurrencyBinding> = DigitalCurrencyLeftVH()
}
