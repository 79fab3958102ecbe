/*
 * Shows the detail of a crypto red envelope: it loads paged records for the order id passed in the
 * intent and shows a header item, the record list and a load-more footer. loadData asks
 * InfoViewModel for a page, and the result arrives through infoLiveData. That observer fills the
 * adapters, updates totalPages and the footer state, and decides whether the bottom button shows
 * at all. A scroll listener, attached in onResume and removed in onPause, shrinks and lifts the
 * currency icon and hides the bottom button. BottomButtonHandler shows the button again once
 * scrolling settles at the top, and both sides share bottomAnimating and bottomButtonVisible.
 */
package com.briberex.mimolite.redenvelope.ui.redenvelope

import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.redenvelope.databinding.ActivityRedEnvelopeDetailBinding
import com.briberex.mimolite.redenvelope.ui.BalanceLogActivity
import com.briberex.mimolite.redenvelope.viewmodel.InfoViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.RedEnvelopeInfo
import social.cyberflow.zapry.R
import unnamed.Catching
import unnamed.ContentAdapter
import unnamed.HideEndListener
import unnamed.Logger2
import unnamed.DefaultLoadMoreAdapter
import unnamed.ProviderRegistry
import unnamed.ReceiverHeadAdapter
import unnamed.StringPredicate
import unnamed.SystemUiUtils
import unnamed.ToastUtils
import unnamed.ViewClickBinder
import kotlin.math.max
import kotlin.math.min

/**
 * crypto 红包领取详情 activity
 */

private const val TAG = "RedEnvelopeDetailActivi"

class RedEnvelopeDetailActivity : BaseActivity(), StringPredicate {
    /**
     * Null until the first successful response, so a bottom button click before then does nothing.
     */
    private var coinKey: CoinKey? = null
    /**
     * Set by the scroll listener when it starts hiding the button and cleared by
     * BottomButtonHandler when it starts showing it; while true, scrolling starts no new hide.
     */
    var bottomAnimating: Boolean = false
    /**
     * True only while the latest successful response says isReceived; when false, the scroll
     * listener neither hides nor schedules the button.
     */
    private var bottomButtonVisible = false

    private val viewModel: InfoViewModel by viewModels()
    private val contentAdapter = lazy { ContentAdapter() }
    private val headAdapter = lazy { ReceiverHeadAdapter() }
    /**
     * The content adapter gets a load-more footer, with the head adapter placed before it, so the
     * list reads head, records, footer. onLoad increments currentPage before requesting, so the
     * page number advances even if that request fails; onFailRetry re-requests that same page.
     * Example: currentPage 1 and totalPages 3 allow loading, and onLoad requests page 2.
     */
    private val adapterHelper = lazy {
        QuickAdapterHelper.Builder(contentAdapter.value).setTrailingLoadStateAdapter(
            DefaultLoadMoreAdapter().apply {
            setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
                override fun isAllowLoading() = currentPage < totalPages

                override fun onLoad() {
                    loadData(++currentPage)
                }

                override fun onFailRetry() {
                    loadData(currentPage)
                }
            })
        }).setConfig(ConcatAdapter.Config.DEFAULT).build()
            .apply { addBeforeAdapter(headAdapter.value) }
    }

    /**
     * Built on first access, which happens inside the runnable posted in onResume, so the initial
     * scale and the radii below are read once, at that point.
     */
    private val scrollListener = lazy {
        object : RecyclerView.OnScrollListener() {

            /**
             * Running sum of dy; the lazy instance is reused after pause and resume, so the total
             * carries over.
             */
            private var scrolledDistance = 0;

            /**
             * Window positions read once, on the first scroll event; an x of 0 marks a position
             * not yet read.
             */
            private val currencyLocation = IntArray(2)
            private val arrowLocation = IntArray(2)

            private val initialZoomFactor = binding.ivCurrency.scaleX

            private val currencyRadius = binding.ivCurrency.measuredHeight / 2f
            private val arrowRadius = binding.ivBackArrow.measuredHeight / 2f

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolledDistance += dy


                Logger2.v(
                    TAG,
                    "onScrollChange() called with: initialZoomFactor = $initialZoomFactor, scrollY = $scrolledDistance, " +
                            "currencyLocation = $currencyLocation, arrowLocation = $arrowLocation, " +
                            "arrowRadius = $arrowRadius, currencyRadius = $currencyRadius"
                )

                // Shrink the currency icon while scrolling, clamped to a minimum scale
                val zoomFactor =
                    max(
                        initialZoomFactor - 0.005f * scrolledDistance.toFloat(),
                        0.5925926f
                    ).coerceAtMost(1f)

                binding.ivCurrency.scaleX = zoomFactor
                binding.ivCurrency.scaleY = zoomFactor

                // Hide the bottom button while scrolled; bring it back shortly after returning to the top
                handler.removeMessages(BottomButtonHandler.WhatMessage_HideBottomButton)
                if (bottomButtonVisible) {
                    // Exact float match: with initialZoomFactor 1 this holds only while
                    // scrolledDistance is 0 or less.
                    if (zoomFactor == initialZoomFactor) {
                        // Schedules a show only if the button is hidden or a hide is still in
                        // progress.
                        if (!binding.layoutBottomButton.isVisible || bottomAnimating) {
                            handler.sendEmptyMessageDelayed(
                                BottomButtonHandler.WhatMessage_HideBottomButton,
                                BottomButtonHandler.SHOW_BOTTOM_BUTTON_DELAY
                            )
                        }
                    } else {
                        // The guard keeps repeated scroll events from restarting the hide
                        // animation.
                        if (binding.layoutBottomButton.isVisible && !bottomAnimating) {
                            bottomAnimating = true

                            val layoutBottomButton = binding.layoutBottomButton
                            // Moves the layout down by its own height, off the bottom edge.
                            val animator = ObjectAnimator.ofFloat(
                                layoutBottomButton,
                                View.TRANSLATION_Y,
                                0f,
                                layoutBottomButton.height.toFloat()
                            )
                            animator.duration = BottomButtonHandler.ANIM_DURATION
                            animator.interpolator = AccelerateDecelerateInterpolator()
                            animator.addListener(HideEndListener(layoutBottomButton))
                            animator.start()
                        }
                    }
                }

                val location = IntArray(2)

                binding.ivCurrency.getLocationInWindow(location)
                // Read before this event's translation is applied, so the first reading is the
                // icon's untranslated position.
                if (currencyLocation[0] == 0) {
                    binding.ivCurrency.getLocationInWindow(currencyLocation)
                }
                Logger2.d(TAG, "onScrollChange: currencyLocation = $currencyLocation")

                if (arrowLocation[0] == 0) {
                    binding.ivBackArrow.getLocationInWindow(arrowLocation)
                }

                // Move the icon up with the scroll, but not past the back arrow row
                val maxTran = currencyLocation[1] - (arrowLocation[1] + arrowRadius - currencyRadius)
                val tran = min(scrolledDistance.toFloat(), maxTran)

                Logger2.d(TAG, "onScrollChange: maxTran = $maxTran, tran = $tran")

                binding.ivCurrency.translationY = -tran
            }

        }
    }

    private val orderId = lazy { intent.getStringExtra("order_id") }
    private val conversationId = lazy { intent.getStringExtra("conversation_id") }
    /**
     * Bound to the main looper, so handleMessage touches views on the UI thread.
     */
    private val handler = BottomButtonHandler(this, Looper.getMainLooper())

    val binding by lazy {
        ActivityRedEnvelopeDetailBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * currentPage changes only through the footer callbacks; totalPages is replaced by each
     * successful response.
     */
    private var currentPage = 1
    private var totalPages = 1

    /**
     * True when the given conversation id differs from the one this screen was opened with,
     * including when none was passed.
     */
    override fun test(messageConversationId: String) = conversationId.value != messageConversationId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        ViewClickBinder.onClick({ finish() }, binding.ivBackArrow)
        ViewClickBinder.onClick({
            Logger2.d(TAG, "onCreate: btnBottom click")
            if (coinKey != null) {
                BalanceLogActivity.Launcher.start(this, coinKey!!)
            }
        }, binding.btnBottom)

        binding.recyclerview.adapter = adapterHelper.value.adapter

        // LiveData hands an active observer its latest value, so registering the observer after
        // this request loses no result.
        loadData(currentPage)

        viewModel.infoLiveData.observe(this) { ret ->
            when (ret) {
                is ApiResult.Failure2 -> {
                    Logger2.e(TAG, "receive info: code = ${ret.code}, msg = ${ret.msg}")
                    ToastUtils.showToast(this@RedEnvelopeDetailActivity, ret.msg, true)
                    adapterHelper.value.trailingLoadState = LoadState.Error(Exception(ret.msg))
                }
                is ApiResult.Failure -> {
                    Logger2.e(TAG, "onCreate: ${Catching.stackTraceOf(ret.exception)}")
                    adapterHelper.value.trailingLoadState = LoadState.Error(ret.exception)
                }
                is ApiResult.Empty -> {
                    Logger2.e(TAG, "receive info: code = ${ret.code}, msg = ${ret.msg}")
                    adapterHelper.value.trailingLoadState = LoadState.Error(Exception(ret.msg))
                }
                is ApiResult.Success -> {
                    val red = ret.data

                    // Rebuilt on every success; a missing contract becomes "".
                    coinKey = CoinKey(red.info.chain, red.info.contract ?: "")

                    headAdapter.value.submitList(listOf(red.info))
                    GlideEngine.instance.loadImage(this, red.info.icon ?: "", binding.ivCurrency)

                    contentAdapter.value.headerText = red.info.token ?: ""

                    totalPages = red.pages
                    // Page 1 replaces the list, possibly with null. Later pages append, with null
                    // treated as an empty list.
                    if (currentPage == 1) {
                        contentAdapter.value.submitList(red.list)
                    } else {
                        contentAdapter.value.addAll(red.list ?: emptyList())
                    }

                    // NotLoading(true) marks the end, so the footer stops offering more pages.
                    // Example: totalPages 3 gives false at page 2 and true at page 3.
                    adapterHelper.value.trailingLoadState = (
                        when {
                            contentAdapter.value.items.isEmpty() -> {
                                LoadState.NotLoading(true)
                            }
                            totalPages == 1 -> {
                                LoadState.NotLoading(true)
                            }
                            else -> {
                                LoadState.NotLoading(currentPage >= totalPages)
                            }
                        }
                    )

                    // isReceived alone decides whether the bottom button and its scroll behaviour
                    // exist on this screen.
                    if (red.info.isReceived) {
                        bottomButtonVisible = true
                        binding.layoutBottomButton.isVisible = true
                        binding.btnBottom.text =
                            getString(R.string.im_crypto_box_detail_check_balance)
                        binding.btnBottom.isEnabled = true
                    } else {
                        bottomButtonVisible = false
                        binding.layoutBottomButton.isVisible = false
                    }
                }
            }
        }
    }

    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> = listOf(viewModel)

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the single listener instance is attached at most once per
        // resume.
        binding.recyclerview.removeOnScrollListener(scrollListener.value)
    }

    override fun onResume() {
        super.onResume()
        // Posting defers the attach, and therefore the listener's lazy creation, until queued
        // layout work has run.
        binding.recyclerview.post {
            binding.recyclerview.addOnScrollListener(scrollListener.value)
        }
    }

    /**
     * Does nothing when the order id is missing or empty, leaving the footer state unchanged.
     */
    fun loadData(page: Int) {
        Logger2.v(TAG, "loadData() called with: page = $page")
        val orderId = orderId.value
        if (orderId.isNullOrEmpty()) return

        // Falls back to 1 when the extra is absent or not stored as an int.
        val type = intent.getIntExtra("PACK_TYPE", 1)
        viewModel.getInfo(page, type, orderId)
    }

    companion object Starter {
        fun start(
            context: Context,
            orderId: String,
            conversationId: String? = null,
            packType: Int? = null
        ) {
            context.startActivity(Intent(context, RedEnvelopeDetailActivity::class.java).apply {
                putExtra("order_id", orderId)
                putExtra("conversation_id", conversationId)
                putExtra("PACK_TYPE", packType)
            })
        }
    }

    override fun onShowSystemUI() {
        SystemUiUtils.enableEdgeToEdge(this)
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(0, true, false))
    }
}
