package com.briberex.mimolite.redenvelope.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.briberex.mimolite.redenvelope.databinding.DialogRedEnvelopeTokenSelectBinding
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeTokenSelectDialogViewModel
import kotlinx.coroutines.launch
import unnamed.CurrencyPicker

/**
 * The send screen's token picker: lists the currencies its view model holds (shared with the host
 * activity) with their balances; a tap selects that currency through the view model and closes.
 */
class RedEnvelopeTokenSelectDialog : DialogFragment() {

    private val viewModel: RedEnvelopeTokenSelectDialogViewModel by activityViewModels()

    private val adapter = CurrencyPicker { currency ->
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
            viewModel.currenciesFlow.collect { adapter.setData(it) }
        }
    }
}
