/*
 * Provider contract for the quotations module: it creates its fragment, fills five caller-owned
 * views from a Coin, and opens coin detail.
 */
package com.briberex.mimolite.common.component.service

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.quotations.model.Coin

interface QuotationsComponentService : IProvider {

    fun createQuotationsFragment(): Fragment
    /**
     * A null coin is accepted, so the implementation decides what the five views show when no coin
     * is given.
     */
    fun bindCoinUI(coin: Coin?,cryptoIcon: ImageView,
                   cryptoSymbolText: TextView,
                   cryptoNameText: TextView,
                   cryptoPriceText: TextView,
                   cryptoChangeText: TextView
    )
    fun launchCoinDetail(context: Context,launcher: ActivityResultLauncher<Intent>?, coin: Coin, fromHome: Boolean)

}
