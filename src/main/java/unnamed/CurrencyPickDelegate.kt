/*
 * Inflates and fills one currency row of a picker list and routes a tap on the row to the callback
 * given at construction.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.ItemRedEnvelopeTokenSelectBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

/** One currency row of the picker: logo, token, chain name and the balance; a tap reports the currency. */
class CurrencyPickDelegate(private val onSelect: (Currency) -> Unit) : ViewBinder<ItemRedEnvelopeTokenSelectBinding, Currency>() {
    /**
     * Inflates without attaching; the list attaches the row itself.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemRedEnvelopeTokenSelectBinding =
        ItemRedEnvelopeTokenSelectBinding.inflate(inflater, parent, false)

    override fun bind(binding: ItemRedEnvelopeTokenSelectBinding, item: Currency) {
        GlideEngine.instance.loadImage(binding.root.context, item.icon, binding.ivLogo)
        binding.tvTokenName.text = item.token
        binding.tvChainName.text = item.name
        binding.tvAmount.text = item.balance
        // Set on each bind, so a reused row reports the currency it shows now, not an earlier one.
        binding.root.setOnClickListener { onSelect(item) }
    }
}
