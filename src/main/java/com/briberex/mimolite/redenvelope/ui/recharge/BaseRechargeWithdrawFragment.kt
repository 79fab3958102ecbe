/*
 * Base screen for recharging or withdrawing a token, built on the wallet layout and a
 * fragment-scoped RedEnvelopeViewModel. onCreate reads the CoinKey from the host activity's
 * intent, onCreateView inflates the binding, and onViewCreated first installs amount input
 * handling and then subscribes to the view model. The currencies result picks the Currency
 * matching coinKey, and updateCurrency stores it in the fragment and the repository and redraws
 * the labels. The config result resolves chainName. Subclasses refine behaviour through the open
 * hooks onAmountChanged, getDefaultAmount, refreshWalletInfo and updateCurrency, and must call
 * super where @CallSuper is marked.
 */
package com.briberex.mimolite.redenvelope.ui.recharge

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.RedEnvelopeComponentService
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.common.util.GsonUtils
import com.briberex.mimolite.common.util.ReportLogHelper
import com.briberex.mimolite.redenvelope.databinding.FragmentWalletBinding
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.AmountInputFilter
import unnamed.BaseFragment
import unnamed.ConfirmDialog
import unnamed.Logger2
import unnamed.ProviderRegistry
import unnamed.currencySymbol
import unnamed.getParcelableExtraCompat
import unnamed.showToast
import java.math.BigDecimal

/**
 * Lifecycle entry points are final, so subclasses customise only through the open hooks.
 */
abstract class BaseRechargeWithdrawFragment : BaseFragment() {
    companion object {
        const val DEFAULT_CHAIN_INDEX = 0
    }

    private var _binding: FragmentWalletBinding? = null
    /**
     * Valid only after onCreateView has assigned _binding; reading it earlier throws
     * NullPointerException through !!.
     */
    val binding: FragmentWalletBinding get() = _binding!!

    /**
     * Delegate from viewModels(), so the view model is scoped to this fragment and created lazily
     * on first access of viewModel.
     */
    private val viewModelDelegate = viewModels<RedEnvelopeViewModel>()
    /**
     * Scale 2, so it renders as "0.00" in the expected fee text.
     */
    private val defaultAmount = BigDecimal("0.00")

    var coinKey: CoinKey? = null
    var currency: Currency? = null
    var chainName: String? = null

    /**
     * Fails fast: a host other than RechargeWithdrawActivity throws IllegalArgumentException, and
     * a missing EXTRA_TOKEN throws through !!, so later code can rely on a non-null coinKey.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val myActivity = requireActivity()
        if (myActivity is RechargeWithdrawActivity) {
            coinKey = myActivity.intent.getParcelableExtraCompat(
                RechargeWithdrawActivity.EXTRA_TOKEN,
                CoinKey::class.java
            )!!
            Logger2.debug(logTag, "pocketMoneyToken=${coinKey!!}")
        } else {
            throw IllegalArgumentException("host must be RechargeWithdrawActivity")
        }
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The input listener and filter are installed before any observer can call updateCurrency.
        initAmountInput()
        initViewModel()
    }

    /**
     * Hands the single view model to the base class's MVI registration.
     */
    final override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> =
        listOf(viewModel)

    fun getCurrencyName(): String = currencySymbol(currency)

    val viewModel: RedEnvelopeViewModel get() = viewModelDelegate.value

    open fun getDefaultAmount(): BigDecimal = defaultAmount

    @CallSuper
    open fun initAmountInput() {

        binding.tvAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Unparsable text maps to zero, e.g. "" or "." gives BigDecimal.ZERO, so
                // onAmountChanged always receives a number.
                val newValue = s.toString().toBigDecimalOrNull() ?: BigDecimal.ZERO

                onAmountChanged(newValue)
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        // Appends to the existing filters instead of replacing them, so filters declared in the
        // layout stay active.
        binding.tvAmount.filters = binding.tvAmount.filters.toMutableList().apply {
            val filter = AmountInputFilter()
            add(filter)
        }.toTypedArray()
    }

    /**
     * No-op by default; it is called on each text change and when the currency changes.
     */
    open fun onAmountChanged(newValue: BigDecimal) {

    }

    open fun initViewModel() {

        // ✅ 在 STARTED/RESUMED 状态执行
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts every time the view reaches STARTED, so returning to this screen
            // re-checks the bound wallet address.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                Logger2.info("WalletFragment", "Lifecycle.State.STARTED")
                // 获取当前显示的钱包地址
                val lastWalletHash = binding.tvWalletHash.text
                val lastAddress = viewModel.repository.getWallet()?.getAddress()
                Logger2.info("WalletFragment", "Lifecycle.State.STARTED: walletHash=$lastWalletHash, address=$lastAddress")
                // Balance is reloaded only when the shown address differs from the repository's. A
                // first start with an empty label and a non-null address refreshes.
                if (lastWalletHash != lastAddress) {
                    Logger2.info("WalletFragment", "Lifecycle.State.STARTED address change")
                    binding.tvWalletHash.text = lastAddress
                    refreshWalletInfo()
                }
            }
        }

        viewModel.currenciesLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {
                    // Matches on chain plus contract. With no match the result is null, and
                    // updateCurrency then clears the currency.
                    val currency = result.data.firstOrNull { CoinKey(it.chain, it.contract) == coinKey!! }
                    updateCurrency(currency)
                }
                is ApiResult.Empty -> {
                    showToast(requireContext(), result.message, true)
                }
                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                }

                is ApiResult.Failure2 -> {
                    showToast(requireContext(), result.message, true)
                }
            }
        }

        viewModel.configLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Success -> {

                    // A null or empty chainCode falls back to the fixed default code.
                    val code =
                        if (TextUtils.isEmpty(coinKey?.chainCode)) "5000005" else coinKey?.chainCode;

                    result.data.list?.let { list ->
                        for (chain in list) {
                            // toInt throws NumberFormatException for a non-numeric code. The loop
                            // stops at the first matching chain.
                            if (chain.chainCode == code!!.toInt()) {
                                chainName = chain.wallet
                                break
                            }
                        }
                    }

                    // chainName is never reset, so a value found by an earlier result survives a
                    // later result that lacks the chain.
                    if (chainName == null) {

                        ReportLogHelper.getInstance()
                            .reportLog(
                                "not found Chain ${
                                    coinKey?.chainCode ?: "5000005"
                                } response：" + GsonUtils.toJson(result.data)
                            )
                    }
                }

                is ApiResult.Empty -> {
                    showToast(requireContext(), result.message, true)
                }

                is ApiResult.Failure -> {
                    result.exception.printStackTrace()
                }

                is ApiResult.Failure2 -> {
                    showToast(requireContext(), result.message, true)
                }
            }
        }

        // Collected in the view's lifecycle scope, so this runs until the view is destroyed and
        // reads binding only while that view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs until the view is destroyed. INVISIBLE keeps clMain's layout space while the
            // progress bar shows.
            viewModel.loadingState.collect { loading ->
                binding.pbLoading.isVisible = loading
                binding.clMain.visibility = if (loading) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    @CallSuper
    open fun refreshWalletInfo() {
        // Subclasses override this to add their own refresh and must still call super so the
        // balance reloads.
        viewModel.loadBalance()
    }

    open fun updateCurrency(currency: Currency?) {
        this.currency = currency
        // The repository copy lets view model calls use the same currency as this screen.
        viewModel.repository.currency = currency
        // A null icon becomes an empty string for the image loader.
        GlideEngine.instance.loadImage(binding.root.context, currency?.icon ?: "", binding.ivCurrency)
        // Unlike the text watcher, unparsable text is skipped here instead of being reported as
        // zero.
        val value = binding.tvAmount.text.toString().toBigDecimalOrNull()
        value?.let {
            onAmountChanged(it)
        }

        binding.tvCurrency.text = getCurrencyName()
        binding.tvTotalAmountCurrency.text = getCurrencyName()
        binding.tvTokenUnitName.text = getCurrencyName()
        // 预计手续费
        binding.tvExpectedFormalities.text = "${getString(R.string.im_balance_expected_formalities)} ${getDefaultAmount()} ${currencySymbol(currency)}"
    }

    /**
     * 弹出"未绑定钱包"提示弹窗。
     * 点击"前往绑定"跳转 React Native 钱包页面。
     */
    fun showGoRN() {
        // The cancel and confirm labels are set as resource ids, and confirm also gets the
        // navigation action.
        ConfirmDialog().apply {
            titleResId = R.string.common_tip
            subtitleResId = R.string.im_unbound_wallet
            cancelResId = R.string.common_cancel
            confirmResId = R.string.im_go_to_bound
            setConfirm(R.string.im_go_to_bound) {
                // Resolves the component service through ARouter and opens the wallet page with an
                // empty Bundle and request code -1.
                ARouter.getInstance().navigation(RedEnvelopeComponentService::class.java)
                    .launchRNWallet(this@BaseRechargeWithdrawFragment.requireContext(), Bundle(), -1)
            }
        }.show(childFragmentManager, "WalletFragment")
    }

}
