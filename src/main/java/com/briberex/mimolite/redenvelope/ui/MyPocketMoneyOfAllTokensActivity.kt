/*
 * Shows the user's balances across all tokens in a list that can be pulled to refresh, with the
 * view model supplying the data. onBindingReady sets up the title, the list and the
 * pull-to-refresh listener. It then ties the view model's loading flow to the refresh spinner and
 * its currencies LiveData to the list adapter. onResume starts a fetch each time the screen comes
 * to the front, while a pull starts one with true passed.
 */
package com.briberex.mimolite.redenvelope.ui

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.briberex.mimolite.common.app.BaseViewBindingActivity
import com.briberex.mimolite.redenvelope.databinding.ActivityMyPocketMoneyOfAllTokensBinding
import com.briberex.mimolite.redenvelope.viewmodel.MyPocketMoneyOfAllTokensViewModel
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.DimenUtil
import unnamed.RedEnvelopeListView
import unnamed.SpaceItemDecoration
import unnamed.SystemUiUtils
import unnamed.WindowInsetsUtils

class MyPocketMoneyOfAllTokensActivity : BaseViewBindingActivity<ActivityMyPocketMoneyOfAllTokensBinding>() {

    private val viewModel: MyPocketMoneyOfAllTokensViewModel by viewModels()

    override fun onBindingReady(viewBinding: ActivityMyPocketMoneyOfAllTokensBinding) {
        viewBinding as ActivityMyPocketMoneyOfAllTokensBinding
        viewBinding.clTitle.setTitle(getString(R.string.im_capsule_my_balance))
        viewBinding.rvTokens.also {
            it.layoutManager = LinearLayoutManager(viewBinding.root.context)
            it.addItemDecoration(SpaceItemDecoration(DimenUtil.dpToPx(10)))
            // The adapter is set only here, and the currencies observer casts rvTokens.adapter
            // back to RedEnvelopeListView, so setting an adapter of another type would make that
            // cast fail.
            it.adapter = RedEnvelopeListView()
        }
        (binding as ActivityMyPocketMoneyOfAllTokensBinding).srRefresh.setOnRefreshListener {
            viewModel.fetchTokens(true)
        }

        // The collect keeps running while lifecycleScope lives, so the spinner follows every
        // loading value until the activity is destroyed.
        lifecycleScope.launch {
            viewModel.loading.collect {
                (binding as ActivityMyPocketMoneyOfAllTokensBinding).srRefresh.isRefreshing = it
            }
        }

        viewModel.currencies.observe(this) {
            val adapter = (binding as ActivityMyPocketMoneyOfAllTokensBinding).rvTokens.adapter as RedEnvelopeListView
            adapter.setData(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not just on first creation, and passes
        // false where pull-to-refresh passes true.
        viewModel.fetchTokens(false)
    }

    override fun onShowSystemUI() {
        SystemUiUtils.applyStatusBarStyle(window, SystemUiUtils.Style())
        WindowInsetsUtils.setStatusBarStyle(true, 0, window)
    }
}
