package unnamed

import com.briberex.mimolite.message.databinding.ItemMsgInnerViewDigitalCurrencyBinding
import com.briberex.mimolite.message.ui.chat.item.MsgItemViewType
import com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner.DigitalCurrencyLeftVH

/** Sent token cards, on the right, drawn by the same inner holder as received ones. */
class SendDigitalCurrencyDelegate : RightMessageDelegate<ItemMsgInnerViewDigitalCurrencyBinding>() {
    override fun getViewType(): MsgItemViewType = MsgItemViewType.DIGITAL_CURRENCY_RIGHT

    override fun getBindingFactory(): BaseChatViewHolder<ItemMsgInnerViewDigitalCurrencyBinding> = DigitalCurrencyLeftVH()
}
