/*
 * Lists Coin items in rows inflated from ItemCurrencyRankBinding. Each bind hands the item and the
 * row's icon, name, volume, price and movement views to CurrencyRankBinder.bind.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.briberex.mimolite.quotations.databinding.ItemCurrencyRankBinding
import com.briberex.mimolite.quotations.model.Coin

class CurrencyRankAdapter : BaseQuickAdapter<Coin, CurrencyRankViewHolder>() {

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): CurrencyRankViewHolder {
        return CurrencyRankViewHolder(ItemCurrencyRankBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun onBindViewHolder(
        holder: CurrencyRankViewHolder,
        position: Int,
        item: Coin?,
    ) {
        val binding = holder.binding
        // The item may be null and is passed on unchanged, because this adapter reads none of its
        // fields itself.
        CurrencyRankViewHolder.CurrencyRankBinder.bind(
            item,
            binding.ivCurrency,
            binding.tvName,
            binding.tvVolume,
            binding.tvPrice,
            binding.tvMovement
        )
    }
}
