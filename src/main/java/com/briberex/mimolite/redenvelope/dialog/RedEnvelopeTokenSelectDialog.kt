package com.briberex.mimolite.redenvelope.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.DialogRedEnvelopeTokenSelectBinding
import com.briberex.mimolite.redenvelope.databinding.ItemRedEnvelopeTokenSelectBinding
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeTokenSelectDialogViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import kotlinx.coroutines.launch

/**
 * The send screen's token picker: lists the currencies its view model holds (shared with the host
 * activity) with their balances; a tap selects that currency through the view model and closes.
 */
class RedEnvelopeTokenSelectDialog : DialogFragment() {

    private val viewModel: RedEnvelopeTokenSelectDialogViewModel by activityViewModels()

    private val adapter = TokenAdapter { currency ->
        viewModel.selectCurrency(currency)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRedEnvelopeTokenSelectBinding.inflate(inflater, container, false)
        binding.rvTokens.layoutManager = LinearLayoutManager(inflater.context)
        binding.rvTokens.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.currenciesFlow.collect { adapter.submit(it) }
        }
    }

    private class TokenAdapter(private val onSelect: (Currency) -> Unit) :
        RecyclerView.Adapter<TokenAdapter.Holder>() {

        private var items: List<Currency> = emptyList()

        class Holder(val binding: ItemRedEnvelopeTokenSelectBinding) : RecyclerView.ViewHolder(binding.root)

        fun submit(list: List<Currency>) {
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemRedEnvelopeTokenSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val currency = items[position]
            with(holder.binding) {
                GlideEngine.instance.loadImage(root.context, currency.icon, ivLogo)
                tvTokenName.text = currency.token
                tvChainName.text = currency.name
                tvAmount.text = currency.balance
                root.setOnClickListener { onSelect(currency) }
            }
        }
    }
}
