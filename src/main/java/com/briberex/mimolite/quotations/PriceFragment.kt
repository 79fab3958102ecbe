/*
 * Shows a quotations screen: three rank cards for the top coins plus a ViewPager2 of pages
 * selected through tab labels, with pull-to-refresh and a timed reload. Data flows from the
 * activity-scoped QuotationsViewModel's topCons LiveData into the coins list and the rank cards.
 * Tapping a card launches PriceDetailActivity through the launcher registered in onCreate. Tabs
 * move the pager through scrollToPage, and the page callback recolors the tabs. The nullable
 * binding is set in onCreateView and read with !! everywhere after, so those calls assume a
 * created view.
 */
package com.briberex.mimolite.quotations

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.briberex.mimolite.common.manager.PointManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.quotations.databinding.FragmentPriceBinding
import com.briberex.mimolite.quotations.databinding.SquareCoinBinding
import com.briberex.mimolite.quotations.model.Coin
import com.briberex.mimolite.quotations.viewmodel.QuotationsViewModel
import social.cyberflow.zapry.R
import unnamed.AppContextHolder
import unnamed.BaseFragment
import unnamed.HandleCodes
import unnamed.LaunchResultCallback
import unnamed.Logger2
import unnamed.PriceFragmentAdapter
import unnamed.QuotationFormatUtil
import unnamed.UpdateProgressTask
import unnamed.bindClick
import com.briberex.mimolite.quotations.PriceDetailActivity
import java.math.BigDecimal

class PriceFragment : BaseFragment() {
    companion object {
        private const val TAG = "PriceFragment"

        /**
         * Shows a ranked coin's symbol, 24h change and price, colored by the sign of the change.
         *
         * @param rankBinding
         * @param coin
         */
        private fun bindCoin(fragment: PriceFragment, rankBinding: SquareCoinBinding, coin: Coin) {
            Logger2.info(
                TAG, "bindingCoin() called with: rankBinding = $rankBinding, coin = $coin"
            )
            rankBinding.tvCurrency.text = coin.info?.symbol
            // A null change, or one that fails to parse, counts as zero, and zero takes the
            // non-negative branch, so a flat coin gets the gray card with green text.
            val parseBigDecimal = coin.data?.usdQuote?.percentChange24H?.let(HandleCodes::parseBigDecimal)
                ?: BigDecimal.ZERO
            if (parseBigDecimal >= BigDecimal.ZERO) {
                rankBinding.root.setBackgroundResource(R.drawable.bg_gray_shape_r15)
                with(rankBinding) {
                    tvPrice.setTextColor(Color.parseColor("#42D4B9"))
                    tvMovement.setTextColor(Color.parseColor("#42D4B9"))
                }
            } else {
                rankBinding.root.setBackgroundResource(R.drawable.bg_light_pink_shape_r15)
                with(rankBinding) {
                    tvPrice.setTextColor(Color.parseColor("#F85555"))
                    tvMovement.setTextColor(Color.parseColor("#F85555"))
                }
            }
            run {
                // The change is parsed again here and gives the same value as above; only a
                // strictly positive value gets a "+" prefix, so zero shows without a sign.
                val percentChange24H =
                    coin.data?.usdQuote?.percentChange24H?.let(HandleCodes::parseBigDecimal) ?: BigDecimal.ZERO
                var s = QuotationFormatUtil.formatWithDecimals(2, percentChange24H) + "%"
                if (percentChange24H > BigDecimal.ZERO) {
                    s = "+$s"
                }
                rankBinding.tvMovement.text = s
            }
            run {
                // A missing or unparseable price falls back to zero, so the card still shows a
                // formatted dollar amount.
                var parseBigDecimal = 0.toBigDecimal()
                val priceStr = coin.data?.usdQuote?.price
                if (priceStr != null) {
                    parseBigDecimal = priceStr.let(HandleCodes::parseBigDecimal) ?: BigDecimal.ZERO
                }
                var content = QuotationFormatUtil.formatPrice(4, parseBigDecimal)
                // "$$content" is a literal dollar sign followed by the template value, giving "$"
                // plus the formatted price.
                content = "$$content"
                rankBinding.tvPrice.text = content
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because activity-result launchers must be registered before the
        // fragment is started; openCoin relies on this launcher being set.
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), LaunchResultCallback(this)
        )
    }

    private var binding: FragmentPriceBinding? = null
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        FragmentPriceBinding.inflate(inflater).also { binding = it }
        return binding!!.root
    }

    /**
     * binding is never reset to null in this class, so the last view's pager is still reachable
     * here for unregistering the same lazy callback.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer.cancel()
        binding!!.viewPage.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run before initViewModel, since the observer writes into the rank card
        // bindings and ends the refresh layout.
        initView()
        initViewModel()

        viewModel.loadRanking(0, 1)
        // The timer starts after the first loads, so the first timed reload comes one full cycle
        // later.
        countDownTimer.start()

        PointManager.instance.handle2()
    }


    lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Read from the current binding, so a recreated view's tabs are used. Tab index i maps to
     * ViewPager page i, so the order of this list matches the adapter's page order.
     */
    private val tabs: List<AppCompatTextView>
        get() = listOf(binding!!.tvFavorites, binding!!.tvPopular, binding!!.tvGain)

    private fun initView() {
        Logger2.info(TAG, "initView() called")

        // The refresh animation is ended by the topCons observer, which calls finishRefresh on
        // every result type.
        binding!!.refreshLayout.setOnRefreshListener { viewModel.refresh() }
        binding!!.refreshLayout.setEnableRefresh(true)
        binding!!.refreshLayout.setEnableLoadMore(false)

        // Tab i moves the pager to page i, which in turn fires onPageSelected to recolor the tabs.
        tabs.forEachIndexed { index, v ->
            v.bindClick { scrollToPage(index) }
        }

        binding!!.viewPage.adapter = PriceFragmentAdapter(this)
        binding!!.viewPage.registerOnPageChangeCallback(pageChangeCallback)
        binding!!.viewPage.post(UpdateProgressTask(this, 1))
        // Swiping is turned off, so pages change only through the tabs or scrollToPage.
        binding!!.viewPage.isUserInputEnabled = false

        // Card n opens coins[n], so cards follow the order of the last successful result.
        binding!!.layoutRank1st.root.bindClick {
            coins.getOrNull(0)?.let(::openCoin)
        }
        binding!!.layoutRank2nd.root.bindClick {
            coins.getOrNull(1)?.let(::openCoin)
        }
        binding!!.layoutRank3rd.root.bindClick {
            coins.getOrNull(2)?.let(::openCoin)
        }

    }

    /** Opens the coin's detail; it shows as a favourite when the favourites list holds the coin. */
    private fun openCoin(coin: Coin) {
        // Matching is by info id; a coin with no info or id matches any favourite that also lacks
        // one, since null equals null here.
        val favorite = viewModel.currentCoins.any { it.info?.id == coin.info?.id }
        PriceDetailActivity.Launcher.launch(requireContext(), launcher, coin, favorite)
    }

    fun scrollToPage(index: Int) {
        // Setting currentItem triggers onPageSelected in pageChangeCallback when the page changes.
        binding!!.viewPage.currentItem = index
    }

    /**
     * Lazy gives one instance, so onDestroy unregisters exactly the callback registered in
     * initView.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger2.info(
                    TAG, "onPageSelected() called with: position = $position"
                )
                // The selected tab gets mimoColorBlack12 and the tab strip scrolls to it; every
                // other tab gets mimoColorGray5. With no context, textcolor is null and colors
                // stay unchanged.
                tabs.forEachIndexed { index, v ->
                    val textcolor: Int? = when {
                        index == position -> {
                            binding!!.tabLayout.scrollTo(
                                v.x.toInt(), v.y.toInt()
                            )
                            context?.let {
                                AppContextHolder.getThemeColor(
                                    it, R.attr.mimoColorBlack12
                                )
                            }
                        }

                        else -> context?.let {
                            AppContextHolder.getThemeColor(
                                it, R.attr.mimoColorGray5
                            )
                        }
                    }
                    textcolor?.let { v.setTextColor(it) }
                }

            }
        }
    }




    /**
     * Scoped to the host activity, so it outlives this fragment's view and is shared with anything
     * else using the same activity.
     */
    private val viewModel by activityViewModels<QuotationsViewModel>()
    /**
     * Holds the latest successful coin list; the rank card clicks index into it.
     */
    private val coins = ArrayList<Coin>()

    private fun initViewModel() {
        Logger2.info(TAG, "initViewModel() called")

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which keeps
        // binding!! in the observer from running on a stale view.
        viewModel.topCons.observe(
            viewLifecycleOwner
        ) {
            // Failure, Failure2 and Empty only stop the refresh animation and keep the cards and
            // coins as they were.
            when (it) {
                is ApiResult.Failure -> {
                    binding!!.refreshLayout.finishRefresh()
                }

                is ApiResult.Failure2 -> {
                    binding!!.refreshLayout.finishRefresh()
                }

                is ApiResult.Empty -> {
                    binding!!.refreshLayout.finishRefresh()
                }

                is ApiResult.Success -> {
                    val coins = it.data
                    Logger2.info(
                        TAG, "initViewModel: observe topLiveData , coins = [$coins]"
                    )
                    // 排名
                    binding!!.refreshLayout.finishRefresh()
                    // Cleared and refilled, so the click handlers always see the newest list in
                    // the same ArrayList.
                    this.coins.clear()
                    this.coins.addAll(coins)
                    // Assumes the success payload holds at least three coins; fewer throws
                    // IndexOutOfBounds here. A rank card tapped before then opens nothing.
                    bindCoin(this, binding!!.layoutRank1st, coins[0])
                    bindCoin(this, binding!!.layoutRank2nd, coins[1])
                    bindCoin(this, binding!!.layoutRank3rd, coins[2])
                }
            }
        }
        // Called after observe is set up, so the first result reaches the observer.
        viewModel.loadTopCons()
    }

    // Reloads the data every five minutes, then starts over
    private val countDownTimer = object : CountDownTimer(300 * 1000, 1000) {
        // Fires every 1000 ms and only logs, so one 300000 ms cycle gives about 300 ticks.
        override fun onTick(millisUntilFinished: Long) {
            Logger2.debug(
                TAG, "onTick() called with: millisUntilFinished = $millisUntilFinished"
            )
        }

        // refresh and then start() again make the timer repeat until onDestroy cancels it.
        override fun onFinish() {
            Logger2.debug(
                TAG, "onFinish() called"
            )
            viewModel.refresh()
            start()
        }

    }
}
