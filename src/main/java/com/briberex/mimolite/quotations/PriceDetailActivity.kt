/*
 * Shows one coin's detail screen: a header quote, market statistics, a price-history line chart
 * with four range tabs, a favorite toggle and, once a token is known, a swap entry. The coin and
 * favorite flag arrive as intent extras written by Launcher. onCreate sets up the chart, attaches
 * observers to DetailViewModel, then requests stats, a fresh coin and history. Each range tab
 * rewrites the shared duration and interval fields, reloads history and cancels the refresh timer
 * before starting a new one. History results become index-based chart entries that either refill
 * the existing dataset or build a new styled one, and the favorite toggle reports its last state
 * through the activity result.
 */
package com.briberex.mimolite.quotations

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.quotations.databinding.ActivityPriceDetailBinding
import com.briberex.mimolite.quotations.databinding.ItemCurrencyDetailBinding
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.model.History
import com.briberex.mimolite.quotations.model.UsdQuote
import com.briberex.mimolite.quotations.viewmodel.DetailViewModel
import com.briberex.mimolite.widget.charts.LineChart
import com.briberex.mimolite.widget.data.Entry
import com.briberex.mimolite.widget.data.LineDataSet
import org.libpag.PAGFile
import java.math.BigDecimal
import unnamed.AppContextHolder
import unnamed.ChartData
import unnamed.ChartGestureListener
import unnamed.ChartPostRunnable
import unnamed.ChartUtils
import unnamed.ValueLabelFormatter
import unnamed.DensityUtils
import unnamed.IntentExtras
import unnamed.Interpolators
import unnamed.LineChartHighlightFormatter
import unnamed.Logger2
import unnamed.MarkerOffsetView
import unnamed.MaxValueDrawListener
import unnamed.MinValueDrawListener
import unnamed.PriceChartSelectionListener
import unnamed.PriceRefreshTimer
import unnamed.QuotationFormatUtil
import unnamed.RouteParams
import unnamed.SystemUiUtils
import unnamed.ViewClickBinder
import unnamed.WindowInsetsUtils

/**
 * Holds the state that click handlers, observers and the timer share: the current range as a
 * duration in seconds plus an interval string, the last quote list and the favorite flag.
 */
class PriceDetailActivity : BaseActivity() {
    val binding by lazy {
        ActivityPriceDetailBinding.inflate(layoutInflater)
    }

    val viewModel: DetailViewModel by viewModels()

    /**
     * Listed in tab order; selectChartRange compares each of these four views with the chosen one
     * and resets every other tab.
     */
    private val chartRangeViews: Lazy<List<AppCompatTextView>> = lazy {
        listOf(binding.tvDay, binding.tvWeek, binding.tvMonth, binding.tvYear)
    }

    /**
     * The defaults match the day tab, 24 hours in seconds at 10m, so the first load in onCreate
     * matches it; every tab handler overwrites both fields before reloading.
     */
    var interval = "10m"
    var duration: Long = 24 * 60 * 60L
    /**
     * Set only by a successful history result; loading, empty and failed results leave the
     * previous list in place.
     */
    var quotes: List<History.Quote>? = null

    lateinit var coin: Coin
    private var countDownTimer: PriceRefreshTimer? = null
    /**
     * Starts from the launch extra and flips on every favorite tap that finds coin info.
     */
    private var favorite: Boolean = false

    val quoteHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Turns scrolling back on and rebinds the header item with the coin's current USD quote;
     * onDestroy removes it from quoteHandler so it cannot run after the views are gone.
     */
    val todayQuoteRunnable by lazy {
        Runnable {
            binding.scrollView.scrollEnabled = true
            bindQuote(coin.data?.usdQuote, binding.layoutItem)
        }
    }

    /**
     * Built on first use with the chart and the log tag; onDestroy removes its gestureRunnable
     * from the chart.
     */
    val chartGestureListener by lazy {
        ChartGestureListener(chart, logTag)
    }

    private val chart: LineChart
        get() = binding.chart

    override fun onShowSystemUI() {
        SystemUiUtils.showSystemUI(this)
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The non-null assertion makes the coin extra a precondition: if the activity is started
        // without it, for example other than through Launcher, it throws here before any data is
        // loaded.
        coin = IntentExtras.getParcelableExtraCompat(intent, EXTRA_COIN, Coin::class.java)!!
        favorite = intent.getBooleanExtra(EXTRA_FAVORITE, false)

        // The first icon reflects the flag passed in; the tap handler below keeps icon and flag in
        // step after that.
        binding.ivFavorite.setImageResource(
            if (favorite
            ) social.cyberflow.zapry.R.drawable.ic_favorite
            else social.cyberflow.zapry.R.drawable.ic_favorite_gray
        )

        ViewClickBinder.bind(View.OnClickListener { finish() }, binding.ivBack)

        // The result carries the toggled state (!favorite), and the icon is picked from !favorite
        // as well. The field flips only at the end, so the extras, the icon and the stored state
        // all agree. Repeated taps overwrite the result, so the caller receives only the last
        // state. A tap does nothing when the coin has no info.
        ViewClickBinder.bind(View.OnClickListener {
            val info = coin.info ?: return@OnClickListener
            val intent = Intent().apply {
                putExtra(RESULT_EXTRA_COIN, coin)
                putExtra(RESULT_EXTRA_FAVORITE, !favorite)
                putExtra(RESULT_EXTRA_ID, info.id)
            }
            viewModel.setFavorite(info.id, !favorite)
            setResult(RESULT_OK, intent)
            binding.ivFavorite.setImageResource(
                if (!favorite) social.cyberflow.zapry.R.drawable.ic_favorite
                else social.cyberflow.zapry.R.drawable.ic_favorite_gray
            )
            favorite = !favorite
        }, binding.ivFavorite)

        // Day tab: 86,400 seconds at 10m. The old timer is cancelled before the new one is stored,
        // so switching tabs does not leave the earlier timer running.
        ViewClickBinder.bind(View.OnClickListener {
            duration = 24 * 60 * 60L
            interval = "10m"
            selectChartRange(binding.tvDay)
            loadHistory(duration, interval)
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(duration, interval).apply { start() }
        }, binding.tvDay)

        // Week tab: 7 × 86,400 = 604,800 seconds, still at 10m.
        ViewClickBinder.bind(View.OnClickListener {
            duration = 7 * 24 * 60 * 60L
            interval = "10m"
            selectChartRange(binding.tvWeek)
            loadHistory(duration, interval)
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(duration, interval).apply { start() }
        }, binding.tvWeek)

        // Month tab: 30 × 86,400 = 2,592,000 seconds at 1h.
        ViewClickBinder.bind(View.OnClickListener {
            duration = 30 * 24 * 60 * 60L
            interval = "1h"
            selectChartRange(binding.tvMonth)
            loadHistory(duration, interval)
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(duration, interval).apply { start() }
        }, binding.tvMonth)

        // Year tab: 365 × 86,400 = 31,536,000 seconds at 1d; the 60L makes the last multiplication
        // use Long arithmetic.
        ViewClickBinder.bind(View.OnClickListener {
            duration = 365 * 24 * 60 * 60L
            interval = "1d"
            selectChartRange(binding.tvYear)
            loadHistory(duration, interval)
            countDownTimer?.cancel()
            countDownTimer = createCountDownTimer(duration, interval).apply { start() }
        }, binding.tvYear)

        // This animation plays while loadHistory waits for data and is stopped when the history
        // observer runs.
        binding.pagView.setComposition(PAGFile.Load(assets, "anim_quotations_loading.pag"))

        chart.xAxis.let {
            it.a = false
            it.s = false
            it.o = false
        }
        chart.axisLeft.let {
            it.a = false
            it.s = false
            it.o = false
        }
        chart.axisRight.a = false
        chart.description.a = false
        chart.setDrawBorders(false)
        chart.legend.a = false
        chart.setDoubleTapToZoomEnabled(false)
        chart.P2 = true

        chart.post(ChartPostRunnable(chart))

        // The marker is moved 25 dp left and 25 dp up from its anchor point, with each value
        // turned into pixels for the device density.
        val marker = MarkerOffsetView(this)

        chart.setMarker(marker)
        marker.offset.x = -DensityUtils.dpToPx(25f).toFloat()
        marker.offset.y = -DensityUtils.dpToPx(25f).toFloat()

        // Selection, max and min value drawing, and gestures go to separate listener objects built
        // from this activity or the chart.
        chart.setOnChartValueSelectedListener(PriceChartSelectionListener(this))

        chart.setOnChartMaxValueDrawListener(MaxValueDrawListener(this, chart))

        chart.setOnChartMinValueDrawListener(MinValueDrawListener(this, chart))

        chart.setOnChartGestureListener(chartGestureListener)

        // The observers are attached before any of the requests below start.
        initViewModel()

        // Fills the screen from the launch extra at once; the coin observer repeats this when
        // loadCoin delivers newer data.
        refreshCoin(coin)

        // Both requests need the coin id; if info or id is null, neither is made.
        coin.info?.id?.let {
            viewModel.getCoinPriceStats(it)
            viewModel.loadCoin(it)
        }

        loadHistory(duration, interval)

        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer(duration, interval)
        countDownTimer?.start()
    }

    /**
     * Stops the refresh timer and removes callbacks pending on quoteHandler and the chart, so none
     * runs against destroyed views.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null

        quoteHandler.removeCallbacks(todayQuoteRunnable)
        chart.removeCallbacks(chartGestureListener.gestureRunnable)
    }

    private fun initViewModel() = viewModel.let {
        it.priceStats
            .observe(this) {
                // When performance data is missing the value shows as zero. The double is wrapped
                // in a BigDecimal and passed to formatPrice with 4 as its first argument, and the
                // all-time value comes from the high field.
                binding.tvAllTimeValue.text =
                    "$".plus(
                        QuotationFormatUtil.formatPrice(
                            4,
                            BigDecimal(it.performance?.high ?: 0.0)
                        )
                    )

                binding.tvPriceValue.text =
                    "$".plus(
                        QuotationFormatUtil.formatPrice(
                            4,
                            BigDecimal(it.performance?.openPrice ?: 0.0)
                        )
                    )
            }

        // Replaces the coin field, so later favorite taps, history loads and todayQuoteRunnable
        // read the refreshed coin and not the launch extra.
        it.coin.observe(this) { coin ->
            this.coin = coin
            refreshCoin(coin)
        }

        // Every history state ends in pagPlayer, so the loading animation stops and the chart is
        // shown even for Loading, Empty and Failure, which all pass an empty list.
        it.history.observe(this) { history ->
            Logger2.log(TAG, "initViewModel: observe historyResult")
            // Takes the converted entries, swaps the loading animation for the chart, hides the
            // max and min labels, then either resets the chart or fills and animates it.
            val pagPlayer: (List<Entry>) -> Unit = { entries ->
                Logger2.log(TAG, "updateHistory() called")

                binding.pagView.stop()
                binding.pagView.visibility = View.GONE
                chart.visibility = View.VISIBLE
                binding.tvItemMax.visibility = View.GONE
                binding.tvItemMin.visibility = View.GONE

                if (entries.isEmpty()) {
                    // An empty list only goes through these assignments and a redraw; it never
                    // reaches the reveal animation below.
                    chart.b_3 = null
                    chart.z = false
                    chart.A = null
                    chart.n.c = null
                    chart.invalidate()
                } else {
                    // When the chart already holds a dataset, for example after a range switch,
                    // the first one is refilled in place. Otherwise a new one is built, as on the
                    // first non-empty result. Data that is not a ChartData counts as having zero
                    // sets.
                    if (chart.data != null && (chart.data as? ChartData)?.dataSetCount ?: 0 > 0) {
                        (chart.data as ChartData).getDataSetByIndex(
                            ZERO_INDEX
                        ).let {
                            val set = (it) as LineDataSet

                            // Only the entries and the shared styling are applied again; the full
                            // setup of the else branch runs once, when the dataset is created.
                            set.p = entries

                            set.b0()
                            set.b0()

                            styleDataSet(set)

                            (chart.data as ChartData).notifyDataChanged()
                            chart.e()
                        }
                    } else {
                        // create a dataset and give it a type
                        val set = LineDataSet(entries).apply {
                            // CUBIC_BEZIER draws a smoothed curve through the points, not straight
                            // segments.
                            E = LineDataSet.Mode.CUBIC_BEZIER
                            l = false

                            // The blue_4th color is placed in a list that is created if missing
                            // and cleared first, so it ends up as that list's only element.
                            val lineColor = ContextCompat.getColor(
                                this@PriceDetailActivity,
                                social.cyberflow.zapry.R.color.blue_4th
                            )
                            if (a == null) {
                                a = ArrayList()
                            }
                            a.clear()
                            a.add(lineColor)
                            v = true
                            w = true
                            M = false

                            // A 3 dp dash and a 1.5 dp gap, each turned into pixels, feed a
                            // DashPathEffect with phase 0.
                            val dashLen = DensityUtils.dpToPx(3).toFloat()
                            val spaceLen = DensityUtils.dpToPx(1.5f).toFloat()

                            y =
                                DashPathEffect(floatArrayOf(dashLen, spaceLen), 0f)
                            w = false

                            // The same resource color becomes the only element of a second list,
                            // next to a color read from the theme's backgroundColor attribute.
                            val circleColor = ContextCompat.getColor(
                                this@PriceDetailActivity,
                                social.cyberflow.zapry.R.color.blue_4th
                            )
                            if (F == null) {
                                F = ArrayList()
                            }
                            F.clear()
                            F.add(circleColor)
                            G = AppContextHolder.resolveAttrColor(
                                this@PriceDetailActivity,
                                com.google.android.material.R.attr.backgroundColor
                            )
                            // 3.5 dp and 2 dp turned into pixels through ChartUtils.
                            H = ChartUtils.convertDpToPixel(3.5f)
                            I = ChartUtils.convertDpToPixel(2f)
                            M = true
                            L = true

                            C = ChartUtils.convertDpToPixel(1f)
                            B = 100
                            A =
                                ContextCompat.getDrawable(
                                    this@PriceDetailActivity,
                                    social.cyberflow.zapry.R.drawable.fade_blue
                                )
                            u = Color.rgb(85, 112, 250)
                        }

                        styleDataSet(set)

                        set.b0()
                        set.D = true

                        // This formatter receives the chart it belongs to.
                        set.K = LineChartHighlightFormatter(chart)

                        set.b0()

                        // create a data object with the data sets
                        val data = ChartData(listOf(set))

                        // set data
                        chart.data = data
                    }

                    // reveal the line from left to right
                    val chartAnimator = chart.u
                    // Runs for every non-empty result, whether the dataset was reused or built, so
                    // each range switch replays the 1000 ms sweep of phaseX from 0 to 1. The added
                    // update listener is what moves each frame to the chart.
                    val phaseAnimator = ObjectAnimator.ofFloat(chartAnimator, "phaseX", 0f, 1f)
                    phaseAnimator.interpolator = Interpolators.DEFAULT
                    phaseAnimator.duration = 1000
                    phaseAnimator.addUpdateListener(chartAnimator.updateListener)
                    phaseAnimator.start()
                }
            }

            val res: List<Entry> = when (history) {
                is ApiResult.Loading -> {
                    emptyList()
                }

                is ApiResult.Empty -> {
                    emptyList()
                }

                is ApiResult.Failure -> {
                    emptyList()
                }

                is ApiResult.Success -> {
                    // Success is the only state that changes quotes. Entry x values are list
                    // positions, not timestamps, so three quotes plot at x = 0, 1, 2. A quote
                    // without a price plots at 0, and a null list gives an empty chart.
                    quotes = history.data.quotes
                    history.data.quotes?.mapIndexed { index, quote ->
                        Entry(
                            index.toFloat(), (quote.price
                                ?: 0.0).toFloat()
                        )
                    } ?: emptyList()
                }
            }

            pagPlayer(res)
        }

        // The swap row stays hidden until a token arrives; each new token binds tvSwap again, so a
        // click always uses the latest token.
        it.symbolToken.observe(this) { token ->
            Logger2.log(TAG, "observe tokenLiveData")
            binding.layoutSwap.visibility = View.VISIBLE

            ViewClickBinder.bind(View.OnClickListener {
                Logger2.log(TAG, "onClick swap")

                val bundle = Bundle()
                // Token fields fill the bundle, with token.contact stored under the key
                // "contract". The symbol comes from the coin, not the token.
                bundle.putString("chainId", token.chainId)
                bundle.putString("contract", token.contact)
                bundle.putString("name", token.name)
                bundle.putString("symbol", coin.info?.symbol ?: "")
                bundle.putString("decimals", token.decimals)
                bundle.putString("icon", token.icon)
                val route: RouteParams = RouteParams.Swap(bundle)
                // The wallet is opened through the RedEnvelopeComponentService instance that
                // ARouter returns, with the Swap route turned into a bundle and -1 as the last
                // argument.
                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(this, route.toBundle(), -1)
            }, binding.tvSwap)
        }
    }

    /**
     * Fills the header item and the statistics rows from a coin; it runs at start and on each coin
     * update. Numeric strings that are missing or cannot be parsed become zero through
     * toBigDecimalOrNull.
     */
    private fun refreshCoin(coin: Coin) {
        Logger2.log(TAG, "refresh() called with: coin = $coin")

        binding.tvTitle.text = coin.info?.symbol

        binding.layoutItem.tvName.text = coin.info?.symbol
        binding.layoutItem.run {
            GlideEngine.instance.loadRoundImage(
                root,
                coin.info?.logo ?: "",
                ivCurrency
            )

            tvName.text = coin.info?.symbol ?: ""

            val quotes = coin.data?.usdQuote
            // Volume goes through formatMagnitude with the item's own context and 2 as the last
            // argument, behind a "Vol $" prefix.
            tvVolume.text =
                "Vol $".plus(QuotationFormatUtil.formatMagnitude(
                        root.context,
                        quotes?.volume24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                        2
                    )
                )
            // The header price and change use the same bindQuote path that todayQuoteRunnable uses
            // later.
            bindQuote(quotes, this)
        }

        val usdQuotes = coin.data?.usdQuote
        binding.tvTurnoverValue.text =
            "$".plus(QuotationFormatUtil.formatMagnitude(
                    this,
                    usdQuotes?.volume24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    2
                )
            )

        // The liquidity row shows total supply with no dollar prefix, unlike the turnover and
        // valuation rows.
        binding.tvLiquidityValue.text =
            QuotationFormatUtil.formatMagnitude(
                this,
                coin.data?.totalSupply?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                2
            )

        // Keeps the text before the first space of dateAdded; a value with no space is shown
        // whole.
        binding.tvDateValue.text = coin.info?.dateAdded?.split(" ")?.get(0) ?: ""

        binding.tvValuationValue.text =
            "$".plus(QuotationFormatUtil.formatMagnitude(
                    this,
                    usdQuotes?.fullyDilutedMarketCap?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                    2
                )
            )

        binding.tvCirculationValue.text =
            QuotationFormatUtil.formatMagnitude(
                this,
                coin.data?.circulatingSupply?.toBigDecimalOrNull() ?: BigDecimal.ZERO,
                2
            )

        binding.tvLinkValue.text = coin.info?.platform

        GlideEngine.instance.loadRoundImage(
           this,
            coin.info?.logo ?: "",
            binding.ivLogo
        )
    }

    /**
     * Writes price and 24-hour change into an item binding; refreshCoin and todayQuoteRunnable
     * both call it. A null quote shows a zero price and zero change.
     */
    fun bindQuote(usdQuote: UsdQuote?, itemBinding: ItemCurrencyDetailBinding) {
        itemBinding.tvPrice.text =
            "$ ".plus(
                QuotationFormatUtil.formatPrice(
                    4,
                    usdQuote?.price?.toBigDecimalOrNull() ?: BigDecimal.ZERO
                )
            )
        val percentValue = usdQuote?.percentChange24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val percent = QuotationFormatUtil.formatWithDecimals(
            2,
            percentValue
        ).plus("%")
        // Only a strictly positive change gets a "+" prefix, so a change of 1.5 shows the
        // formatted value after a plus sign and a change of 0 shows with no sign.
        itemBinding.tvMovement.text = if (percentValue > BigDecimal.ZERO) {
            "+".plus(percent)
        } else {
            percent
        }

        // The color test uses >=, so a change of zero gets the same color as a gain even though
        // the sign test above leaves it unsigned.
        if ((usdQuote?.percentChange24H?.toBigDecimalOrNull() ?: BigDecimal.ZERO) >= BigDecimal.ZERO) {
            itemBinding.tvMovement.setTextColor(Color.parseColor("#42D4B9"))
        } else {
            itemBinding.tvMovement.setTextColor(Color.parseColor("#F85555"))
        }
    }

    /**
     * Puts the screen into its loading state, then asks for history over the window from now minus
     * duration up to now, in epoch seconds. For the day tab with to = 1,000,000, from is 913,600.
     */
    fun loadHistory(duration: Long, interval: String) {
        Logger2.log(TAG, "loadHistory() called with: interval = $interval, duration = $duration")
        chart.visibility = View.INVISIBLE
        binding.tvItemMax.visibility = View.GONE
        binding.tvItemMin.visibility = View.GONE
        binding.pagView.play()
        binding.pagView.visibility = View.VISIBLE
        binding.pagView.setRepeatCount(-1)
        val to = System.currentTimeMillis() / 1000
        val from = to - duration
        // When the coin has no info or id the method returns here, after the loading state is
        // already set.
        viewModel.loadHistory(from, to, coin.info?.id ?: return, interval)
    }

    /**
     * Marks the chosen tab with a background, a theme color and bold text, then gives each of the
     * other three a transparent background, a gray theme color and normal weight.
     */
    private fun selectChartRange(it: TextView) {
        it.setBackgroundResource(social.cyberflow.zapry.R.drawable.bg_gray_shape_r6)
        it.setTextColor(
            AppContextHolder.resolveAttrColor(
                this, social.cyberflow.zapry.R.attr.mimoColorBlack12
            )
        )
        it.setTypeface(null, Typeface.BOLD)
        chartRangeViews.value.filter { it2 ->
            it != it2
        }.forEach {
            it.setBackgroundResource(social.cyberflow.zapry.R.color.transparent)
            it.setTextColor(
                AppContextHolder.resolveAttrColor(
                    this, social.cyberflow.zapry.R.attr.mimoColorGray15
                )
            )
            it.setTypeface(null, Typeface.NORMAL)
        }
    }

    /**
     * Applied to both new and refilled datasets. The value formatter logs each value it gets, and
     * the color list is cleared before one color is added, so repeated calls keep exactly one
     * color. The text size is 11 dp in pixels with a bold typeface.
     */
    private fun styleDataSet(set: LineDataSet) = set.run {
        A(ValueLabelFormatter { value ->
            Logger2.log("PriceDetailActivity", "setValueFormatter: value = $value")
            ""
        })

        val color = AppContextHolder.resolveAttrColor(
            this@PriceDetailActivity,
            social.cyberflow.zapry.R.attr.mimoColorBlue4
        )

        b.apply {
            clear()
            add(
                color
            )
        }
        n =
            ChartUtils.convertDpToPixel(11f)
        g = Typeface.create("", Typeface.BOLD)
        k = true
    }

    /**
     * The interval is only logged; the timer gets the duration in milliseconds, for example 86,400
     * × 1000 = 86,400,000 for the day tab.
     */
    private fun createCountDownTimer(duration: Long, interval: String): PriceRefreshTimer {
        Logger2.log(
            TAG,
            "createCountDownTimer() called with: interval = $interval, duration = $duration"
        )
        return PriceRefreshTimer(this, duration * 1000)
    }

    object Launcher {
        /**
         * With a launcher the caller can read the favorite result extras; with none, startActivity
         * is used and no result is delivered.
         */
        fun launch(
            context: Context,
            launcher: ActivityResultLauncher<Intent>?,
            coin: Coin,
            isFavorite: Boolean
        ) {
            Log.d(
                TAG,
                "lunch() called with: context = $context, launcher = $launcher, coin = $coin, isFavorite = $isFavorite"
            )
            val intent = Intent(context, PriceDetailActivity::class.java).apply {
                putExtra(EXTRA_COIN, coin)
                putExtra(EXTRA_FAVORITE, isFavorite)
            }

            // launch returns Unit, so the elvis branch runs only when launcher is null.
            launcher?.launch(intent) ?: context.startActivity(intent)
        }
    }

    /**
     * The EXTRA keys are private and written only by Launcher; the RESULT keys are public so a
     * caller can read the result intent.
     */
    companion object {
        private const val TAG = "PriceDetailActivity"
        private const val EXTRA_COIN = "coin_extra"
        private const val EXTRA_FAVORITE = "favorite_extra"
        /**
         * The index of the only dataset this screen puts into ChartData.
         */
        const val ZERO_INDEX = 0
        const val RESULT_EXTRA_COIN = "result_coin"
        const val RESULT_EXTRA_FAVORITE = "result_favorite"
        const val RESULT_EXTRA_ID = "result_id"
    }
}
