/*
 * Binds one Currency into a pocket money token row. The token name is shown as both title and
 * unit, next to the chain name and the formatted balance. The logo is loaded through Glide, and a
 * click action covers the whole row.
 */
package com.briberex.mimolite.redenvelope.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.ItemMyPocketMoneyTokenBinding
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

import java.math.BigDecimal

import unnamed.PocketMoneyTokenClickAction
import unnamed.QuotationFormatUtil
import unnamed.ViewBinder
import unnamed.ViewClickBinder
import unnamed.catching

internal class MyPocketMoneyTokenDelegate : ViewBinder<ItemMyPocketMoneyTokenBinding, Currency>() {
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemMyPocketMoneyTokenBinding {
        return ItemMyPocketMoneyTokenBinding.inflate(inflater, parent, false)
    }

    override fun bind(binding: ItemMyPocketMoneyTokenBinding, data: Currency) {
        with(binding) {
            tvTokenName.text = data.token
            tvAmountUnit.text = data.token
            tvChainName.text = data.name
            // A balance that cannot be parsed leaves the amount empty instead of throwing.
            tvAmount.text = catching { BigDecimal(data.balance) }?.let { QuotationFormatUtil.formatCurrency(it) } ?: ""
            GlideEngine.api.loadDefault(root.context, data.icon, binding.ivLogo)
            // The click is rebound on every bind, so a reused row acts on its current Currency.
            ViewClickBinder.bindClick(PocketMoneyTokenClickAction(data, 5), root)
        }
    }
}
