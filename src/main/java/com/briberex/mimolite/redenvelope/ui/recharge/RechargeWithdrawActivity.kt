/*
 * Hosts the recharge and withdraw pages in a view pager with matching tabs, opening on the page
 * index passed by start(). start() also puts the coin key in the intent under EXTRA_TOKEN. Touches
 * outside the focused view close the keyboard before normal dispatch.
 */
package com.briberex.mimolite.redenvelope.ui.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.WindowManager
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.redenvelope.databinding.ActivityRechargeWithdrawBinding
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.google.android.material.tabs.TabLayoutMediator
import social.cyberflow.zapry.R
import unnamed.KeyboardUtil
import unnamed.ProviderRegistry
import unnamed.SystemUiUtils
import unnamed.WalletPagerAdapter
import unnamed.bindClick

/**
 * 充值提现页面
 */
@Route(path = "/redEnvelope/RechargeWithdrawActivity")
class RechargeWithdrawActivity : BaseActivity() {
    private val viewModel by viewModels<RedEnvelopeViewModel>()
    /**
     * Inflated lazily on first access, which onCreate triggers through setContentView.
     */
    private val binding: ActivityRechargeWithdrawBinding by lazy {
        ActivityRechargeWithdrawBinding.inflate(
            LayoutInflater.from(this)
        )
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only ACTION_DOWN is checked, so one gesture hides the keyboard at most once; the event
        // is passed on to super either way.
        if (ev.action == MotionEvent.ACTION_DOWN && KeyboardUtil.isTouchOutside(currentFocus, ev)) {
            KeyboardUtil.hideKeyboardForActivity(this)
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style(0, true, true))
        setContentView(binding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        initView()
    }

    private fun initView() {
        // 设置返回箭头点击事件
        binding.ivBackArrow.bindClick {
           finish()
        }

        // 设置ViewPager和TabLayout
        binding.viewPager.adapter = WalletPagerAdapter(this)
        // Tab titles follow the pager positions RECHARGE and WITHDRAW; any other position gets an
        // empty title.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = when (position) {
                RECHARGE -> getString(R.string.im_my_balance_recharge)
                WITHDRAW -> getString(R.string.im_my_balance_with_draw)
                else -> ""
            }
        }.attach()
        binding.tabLayout.tabRippleColor = null
        // The index defaults to RECHARGE when absent; a value above WITHDRAW, for example 5, is
        // reset to RECHARGE.
        var index = intent.getIntExtra(EXTRA_INDEX, RECHARGE)
        if (index > WITHDRAW) {
            index = RECHARGE
        }
        // Posted to the view's message queue, so the page switch happens after onCreate returns
        // rather than during setup.
        binding.viewPager.post {
            binding.viewPager.setCurrentItem(index)
        }
    }

    /**
     * The activity's single RedEnvelopeViewModel is the only one handed to the base class.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        return listOf(viewModel)
    }

    companion object {
        const val RECHARGE = 0
        const val WITHDRAW = 1
        private const val TAG = "RechargeWithdrawActivity"
        private const val EXTRA_INDEX = "extra_index"
        const val EXTRA_TOKEN = "EXTRA_TOKEN"

        // 启动充值/提现页面
        fun start(context: Context, index: Int, key: CoinKey) {
            Intent(context, RechargeWithdrawActivity::class.java).apply {
                putExtra(EXTRA_INDEX, index)
                putExtra(EXTRA_TOKEN, key)
                context.startActivity(this)
            }
        }
    }
}
