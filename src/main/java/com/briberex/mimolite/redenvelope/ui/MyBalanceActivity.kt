/*
 * Shows the balance of one pocket-money coin and opens the recharge, withdraw and balance-log
 * screens. A Currency passed as an intent extra is drawn at once. Each onResume asks the view
 * model to reload, and the observed currency list then replaces that display with the entry whose
 * CoinKey matches the pocketMoneyToken extra. The chosen entry is kept in fetchedCurrency, so
 * later lookups prefer it over the extra, and load errors only raise a toast.
 */
package com.briberex.mimolite.redenvelope.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.ActivityMyBalanceBinding
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import unnamed.Logger
import unnamed.ProviderRegistry
import unnamed.QuotationFormatUtil
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils
import unnamed.getParcelableExtraCompat
import unnamed.onClick
import unnamed.showToast
import java.math.BigDecimal

@Route(path = "/redEnvelope/MyBalanceActivity")
class MyBalanceActivity : BaseActivity() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    val binding by lazy {
        ActivityMyBalanceBinding.inflate(LayoutInflater.from(this))
    }

    private val viewModel: RedEnvelopeViewModel by viewModels()

    /**
     * Stays null until a successful load yields a currency, and it is assigned before refresh
     * runs.
     */
    private var fetchedCurrency: Currency? = null

    /**
     * Returns the fetched currency if there is one, then falls back to the extra, and gives null
     * if neither exists.
     */
    private fun getCurrency(): Currency? {
        return fetchedCurrency ?: intent.getParcelableExtraCompat(CURRENCY, Currency::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initView()
        initViewModel()
    }

    private fun initView() {
        // Drawing the passed currency before the network load keeps the screen from starting
        // blank. This step is skipped if the extra is absent.
        intent.getParcelableExtraCompat(CURRENCY, Currency::class.java)?.let { refresh(it) }
        onClick(::onBackClick, binding.ivBackArrow)
        onClick(::onBalanceLogClick, binding.tvBalanceLog)
        onClick(::onRechargeClick, binding.btnRecharge)
        onClick(::onWithdrawClick, binding.btnWithdraw)
    }

    private fun initViewModel() {
        viewModel.currenciesLiveData.observe(this) {
            when (it) {
                is ApiResult.Success -> {
                    val list = it.data
                    // For a list [A, B] with no CoinKey match, the code logs an error and shows A.
                    // An empty list yields null, so the current display and fetchedCurrency are
                    // left unchanged.
                    val currency = if (list.isNotEmpty()) {
                        list.find { coin ->
                            CoinKey(coin.chain, coin.contract) == pocketMoneyToken
                        } ?: run {
                            Logger.error(logTag, "cannot find currency of type $pocketMoneyToken")
                            list.first()
                        }
                    } else {
                        Logger.error(logTag, "list is empty, too")
                        null
                    }
                    currency?.let {
                        fetchedCurrency = currency
                        refresh(currency)
                    }
                }

                is ApiResult.Failure -> {
                    it.throwable.printStackTrace()
                    // Uses the throwable's message and falls back to its toString when the message
                    // is null.
                    showToast(it.throwable.message ?: it.throwable.toString(), true)
                }

                is ApiResult.Empty -> {
                    showToast(it.message, true)
                }

                is ApiResult.Failure2 -> {
                    showToast(it.message, true)
                }
            }
        }
    }

    private fun refresh(currency: Currency) {
        Logger.debug("MyBalanceActivity", "refresh() called with: currency = $currency")
        GlideEngine.instance.loadImage(this, currency.icon, binding.ivCurrency)
        binding.tvCurrency.text = currency.token
        binding.tvCurrencySub.text = currency.name
        // A balance that cannot be parsed as a number is shown as zero instead of failing.
        binding.tvBalance.text =
            QuotationFormatUtil.formatCurrency(currency.balance.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        binding.tvBalanceCurrency.text = currency.token
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the recharge, withdraw or balance-log
        // screens, so the shown balance is reloaded each time.
        viewModel.loadBalance()
    }

    private fun onWithdrawClick(view: View) {
        // Withdraw and recharge open the same screen, which is told apart only by the second
        // argument (1 here, 0 for recharge).
        RechargeWithdrawActivity.start(this, 1, pocketMoneyToken)
    }

    private fun onRechargeClick(view: View) {
        RechargeWithdrawActivity.start(this, 0, pocketMoneyToken)
    }

    private fun onBalanceLogClick(view: View) {
        getCurrency()?.let {
            // Leaves without opening the log if the current currency has no chain. The log screen
            // receives the token key, not the currency.
            it.chain ?: return
            startActivity(Intent(this, BalanceLogActivity::class.java).apply {
                putExtra("TOKEN", pocketMoneyToken)
            })
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    companion object {
        /**
         * These are the intent extra keys callers must use when starting this activity.
         */
        private const val CURRENCY = "currency"
        private const val POCKET_MONEY_TOKEN = "POCKET_MONEY_TOKEN"

        // Required extra: fails if the caller did not pass the token.
        private val MyBalanceActivity.pocketMoneyToken: CoinKey
            get() = intent.getParcelableExtraCompat(POCKET_MONEY_TOKEN, CoinKey::class.java)!!
    }
}
