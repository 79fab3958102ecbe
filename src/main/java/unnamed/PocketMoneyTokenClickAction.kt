package unnamed

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.view.View
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency

/**
 * A tap on a token row of the pocket money list: opens that token's balance log (the [type] 5 row action).
 */
class PocketMoneyTokenClickAction(private val currency: Currency, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val context = view.context
        val intent = Intent().setComponent(ComponentName(context, BALANCE_LOG_ACTIVITY))
            .putExtra("TOKEN", CoinKey(currency.chain, currency.contract))
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private const val BALANCE_LOG_ACTIVITY = "com.briberex.mimolite.redenvelope.ui.BalanceLogActivity"
    }
}
