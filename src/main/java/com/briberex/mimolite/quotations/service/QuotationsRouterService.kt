/*
 * Registers the quotations module under an ARouter path so callers that hold
 * QuotationsComponentService can use it. Each method only forwards to one class of this module: a
 * price fragment, the detail activity launcher, or the rank row binder.
 */
package com.briberex.mimolite.quotations.service

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.QuotationsComponentService
import com.briberex.mimolite.quotations.PriceDetailActivity
import com.briberex.mimolite.quotations.PriceFragment
import com.briberex.mimolite.quotations.model.Coin

import unnamed.CurrencyRankViewHolder

@Route(path = "/quotations/service", name = "行情组件")
class QuotationsRouterService : QuotationsComponentService {
    /**
     * Init does nothing, so no setup call is needed before the other methods.
     */
    override fun init(context: Context?) {

    }

    override fun createQuotationsFragment(): Fragment {
        // A new fragment is returned on each call.
        return PriceFragment()
    }

    override fun launchCoinDetail(
        context: Context,
        launcher: ActivityResultLauncher<Intent>?,
        coin: Coin,
        isSpotTransaction: Boolean
    ) {
        // The launcher may be null and is passed on unchanged, together with the spot flag.
        PriceDetailActivity.Launcher.launch(context, launcher, coin, isSpotTransaction)
    }

    override fun bindCoinUI(
        coin: Coin?,
        ivCurrency: ImageView,
        tvName: TextView,
        tvVolume: TextView,
        tvPrice: TextView,
        tvMovement: TextView
    ) {
        // A null coin is handed straight to the binder along with the five views to fill.
        CurrencyRankViewHolder.CurrencyRankBinder.bind(
            coin, ivCurrency, tvName, tvVolume, tvPrice, tvMovement
        )
    }
}
