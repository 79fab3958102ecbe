/*
 * Builds and validates a crypto red envelope before sending it to a group, a single chat or an
 * open target, chosen by the "enter_type" extra. Amount and count edits feed checkoutInput and
 * checkoutAmount, which compare the total against the selected currency's balance and toggle the
 * hint, total and top-up views. The visibility of tvBalanceHint serves as the shared error flag
 * that the submit button reads. A clean submit opens PaymentAuthDialog, whose
 * BiometricSubmitCallback calls submit() to build a SendRedEnvelopeRequest for
 * viewModel.createRed. The selected currency comes from viewModel.currencyFlow, and a
 * SelectCurrency action changes it.
 */
package com.briberex.mimolite.redenvelope.ui.redenvelope

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.app.BaseActivity
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.manager.user.PersonalUserInfoManager
import com.briberex.mimolite.common.storage.kv2.BasePreference
import com.briberex.mimolite.common.util.GlideEngine
import com.briberex.mimolite.lib.react.dialog.PaymentAuthDialog
import com.briberex.mimolite.redenvelope.databinding.ActivitySendRedEnvelopeBinding
import com.briberex.mimolite.redenvelope.dialog.RedEnvelopeTokenSelectDialog
import com.briberex.mimolite.redenvelope.ui.MyBalanceActivity
import com.briberex.mimolite.redenvelope.ui.recharge.RechargeWithdrawActivity
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeAction
import com.briberex.mimolite.redenvelope.viewmodel.RedEnvelopeTokenSelectDialogViewModel
import com.briberex.mimolite.redenvelope.viewmodel.SendRedEnvelopeViewModel
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.launch
import social.cyberflow.zapry.R
import unnamed.ActivityUtil
import unnamed.AppLogger
import unnamed.DefaultNameType
import unnamed.MessageProvider
import unnamed.BottomMenuDialog
import unnamed.ProviderRegistry
import unnamed.SendRedEnvelopeHelpDialog
import unnamed.SendRedEnvelopePageData
import unnamed.SendRedEnvelopeRequest
import unnamed.SendType
import unnamed.SystemUiUtils
import unnamed.ToastUtils
import unnamed.ViewClickBinder
import unnamed.currencySymbol

@Route(path = "/redEnvelope/RedEnvelopeActivity")
class SendRedEnvelopeActivity : BaseActivity() {
    /**
     * LUCKY treats the entered amount as the total split across envelopes, and NORMAL treats it as
     * the per-envelope amount; the chosen value also goes into the request.
     */
    companion object {
        const val C_TYPE_LUCKY = 1
        const val C_TYPE_NORMAL = 2

        const val TAG = "SendRedEnvelopeActivity"
    }

    private val viewModel: SendRedEnvelopeViewModel by viewModels()
    private val dialogVm: RedEnvelopeTokenSelectDialogViewModel by viewModels()

    /**
     * Starts as NORMAL, then initView sets it from enterType and showMoreType changes it on the
     * user's pick.
     */
    private var cType: Int = C_TYPE_NORMAL
    /**
     * Defaults to 1 when the extra is absent; both checkoutInput and submit reject counts above
     * it.
     */
    private val memberNumber by lazy {
        intent.getIntExtra("group_member_count", 1)
    }
    private val enterType by lazy {
        // Defaults to 4. Value 4 hides the count card and forces NORMAL. In submit, 1 maps to
        // Group, 3 to Single and 4 to Open, and any other value throws.
        intent.getIntExtra("enter_type", 4)
    }
    /**
     * tbCid, tbMid and tbZid are read only when submit builds SendType.Group.
     */
    private val tbCid by lazy {
        intent.getStringExtra("tb_Cid").orEmpty()
    }
    private val tbMid by lazy {
        intent.getStringExtra("tb_mid").orEmpty()
    }
    private val tbZid by lazy {
        intent.getStringExtra("tb_zid").orEmpty()
    }
    /**
     * Used as the target for both SendType.Single and SendType.Open.
     */
    private val imId by lazy {
        intent.getStringExtra("im_id").orEmpty()
    }

    private val binding by lazy {
        ActivitySendRedEnvelopeBinding.inflate(LayoutInflater.from(this))
    }

    @SuppressLint("SetTextI18n")
    private fun checkoutAmount(inputAmount: BigDecimal, number: BigDecimal) {
        AppLogger.info(
            TAG,
            "checkoutAmount() called with: inputAmount = $inputAmount, number = $number"
        )
        // A missing or unparsable balance counts as zero, so any positive total shows the
        // insufficient hint.
        val balance = getMCurrency()?.balance?.toBigDecimalOrNull() ?: BigDecimal.ZERO
        val totalAmount = if (cType == C_TYPE_LUCKY) inputAmount else inputAmount.multiply(number)

        // 余额不足的场景
        if (balance < totalAmount) {
            binding.tvBalanceHint.text = getString(R.string.im_crypto_box_error_insufficient)
            binding.tvBalanceHint.visibility = View.VISIBLE
        } else {
            binding.tvBalanceHint.visibility = View.GONE
            binding.btnSubmit.isEnabled = true
            binding.tvTotalAmount.text = "%.2f".format(totalAmount)
            binding.btnSubmit.text = getString(R.string.im_crypto_box_create)
            if (cType == C_TYPE_LUCKY) {
                // Per-envelope share is truncated to two places. For example, LUCKY 0.05 over 10
                // envelopes gives 0.00, which triggers the less-than hint.
                val unit = inputAmount.divide(number, 2, RoundingMode.DOWN)
                AppLogger.verbose(TAG, "unit=$unit")
                if (unit < BigDecimal("0.01")) {
                    binding.tvBalanceHint.text = getString(R.string.im_crypto_box_error_less_than)
                    binding.tvBalanceHint.visibility = View.VISIBLE
                    // This early return skips the group and top-up toggling below, so those views
                    // keep whatever state they had before.
                    return
                }
            }
        }
        // After the branches above, a visible hint here can only come from the insufficient case,
        // so the missing amount is positive. The max with zero only clamps it.
        if (binding.tvBalanceHint.isVisible) {
            binding.groupAmount.visibility = View.GONE
            binding.llTopUp.visibility = View.VISIBLE
            // 需要充值，提示用户充值
            val needToken: BigDecimal = totalAmount
                .subtract(balance)

            val format = "%.2f".format(needToken.max(BigDecimal.ZERO))
            val needHint =
                "${getString(R.string.im_crypto_box_need_replenish)} $format ${currencySymbol(getMCurrency())}"
            binding.tvNeedToken.text = needHint
        } else {
            binding.groupAmount.visibility = View.VISIBLE
            binding.tvTotalAmountCurrency.text = currencySymbol(getMCurrency())
            binding.llTopUp.visibility = View.GONE
        }
    }

    /**
     * Runs on every amount or count edit, on a type change and after a currency selection. A
     * non-positive amount or count hides the hint, the total and the top-up row.
     */
    private fun checkoutInput() {
        // Empty or malformed text becomes zero, which takes the hide-everything branch.
        val inputAmount = getAmountText().toBigDecimalOrNull() ?: BigDecimal.ZERO
        val number = getRedEnvelopeCountText()
        AppLogger.info(
            TAG,
            "checkoutInput() called with: inputAmount = $inputAmount, number = $number"
        )

        if (inputAmount > BigDecimal.ZERO && number > 0) {
            checkoutAmount(inputAmount, BigDecimal(number))
        } else {
            binding.tvBalanceHint.isVisible = false
            binding.groupAmount.isVisible = false
            binding.llTopUp.isVisible = false
        }

        // 数量大于群成员
        if (number > memberNumber) {
            binding.tvBalanceHint.text = getString(R.string.im_crypto_box_error_over_member)
            binding.tvBalanceHint.visibility = View.VISIBLE
        }
    }

    private fun getAmountText(): String =
        binding.etAmount.text.toString()

    /**
     * Returns currencyList[select] from the current page data, or null while the list is empty.
     */
    private fun getMCurrency(): Currency? {
        val pageData: SendRedEnvelopePageData = viewModel.currencyFlow.value
        val currencies = pageData.currencyList
        return if (currencies.isNotEmpty()) currencies[pageData.select] else null
    }

    /**
     * When the count card is hidden (enterType 4), the count is fixed at 1. Otherwise unparsable
     * text counts as 0.
     */
    private fun getRedEnvelopeCountText(): Int {
        return if (binding.cardNumber.isVisible) {
            binding.etNumber.text.toString().toIntOrNull() ?: 0
        } else {
            1
        }
    }

    private fun initView() {
        ViewClickBinder.bind({ finish() }, binding.ivBack)
        ViewClickBinder.bind({
            val dialog = RedEnvelopeTokenSelectDialog()
            dialog.show(supportFragmentManager, "RedEnvelopeTokenSelectDialog")
        }, binding.tvCurrency)
        // Any enterType other than 4 shows the count card, defaults to LUCKY and puts the member
        // count into the count hint.
        if (enterType == 4) {
            binding.cardNumber.isVisible = false
            binding.tvSelectType.isVisible = false
            cType = C_TYPE_NORMAL
        } else {
            binding.etNumber.hint =
                getString(R.string.im_crypto_box_enter_count, memberNumber.toString())
            binding.cardNumber.isVisible = true
            binding.tvSelectType.isVisible = true
            cType = C_TYPE_LUCKY
        }
        // Runs a first validation before setListener attaches the watchers and before loadData has
        // requested currencies.
        refreshCreateType(cType)
        setListener()
        // The top-up tap does nothing until a currency is selected.
        ViewClickBinder.bind({
            val currency = getMCurrency()
            if (currency != null) {
                val coinKey = CoinKey(currency.chain, currency.contract)
                RechargeWithdrawActivity.start(
                    this,
                    0,
                    coinKey
                )
            }
        }, binding.tvTopUp)
    }

    private fun initViewModel() {
        // Collects for the activity's lifetime. Each emission copies the list into dialogVm for
        // the token dialog and updates the currency label and icon, which are hidden when the list
        // is empty. It does not re-run validation.
        lifecycleScope.launch {
            viewModel.currencyFlow.collect { pageData ->
                val currencies: List<Currency> = pageData.currencyList
                dialogVm.currenciesState.value = currencies
                val currency = if (currencies.isNotEmpty()) currencies[pageData.select] else null
                binding.tvCurrency.isVisible = currency != null
                binding.tvCurrency.text = currencySymbol(currency)
                val imageLoader = GlideEngine.instance
                imageLoader.loadImage(
                    this@SendRedEnvelopeActivity,
                    currency?.icon.orEmpty(),
                    binding.ivCurrency
                )
            }
        }
    }

    private fun loadData() {
        viewModel.loadCurrencyList()
        enterType
    }

    /**
     * Swaps the type label and the amount hint, then revalidates, because the total formula
     * depends on the type.
     */
    private fun refreshCreateType(type: Int) {
        binding.tvSelectType.text = if (type == C_TYPE_LUCKY) {
            getString(R.string.im_crypto_box_lucky)
        } else {
            getString(R.string.im_crypto_box_normal)
        }
        binding.etAmount.hint = if (type == C_TYPE_LUCKY) {
            getString(R.string.im_crypto_box_enter_amount)
        } else {
            getString(R.string.im_crypto_box_enter_amount_single)
        }
        this.checkoutInput()
    }

    private fun setListener() {
        ViewClickBinder.bind({ finish() }, binding.ivClose)

        ViewClickBinder.bind({
            showMoreDialog()
        }, binding.ivMore)

        ViewClickBinder.bind({
            showMoreType()
        }, binding.tvSelectType)

        // Revalidates on every count change.
        binding.etNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                checkoutInput()
            }
        })


        // Splices the new text into dest between dstart and dend to preview the result. It accepts
        // (null) a result of digits with at most two decimals and otherwise rejects the edit ("").
        // Typing 4 after "12.3" gives "12.34", which is kept, while a further 5 giving "12.345" is
        // dropped. Deletions pass straight through, and a lone "." becomes "0.".
        val addAmountFilter = InputFilter { source, _, _, dest, dstart, dend ->
            if (source == "") return@InputFilter null
            // 拼接最新输入结果
            val input = "" + dest.subSequence(0, dstart) + source + dest.subSequence(
                dend,
                dest.length
            )
            if (input == ".") return@InputFilter "0."
            // 正则只允许数字和最多两位小数
            val regex = Regex("^[0-9]+(\\.[0-9]{0,2})?$")
            if (input.matches(regex)) null else ""
        }
        binding.etAmount.apply {
            // Appends to the existing filters instead of replacing them.
            filters = filters.toMutableList().apply {
                add(addAmountFilter)
            }.toTypedArray()
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                }

                // The filter still allows leading zeros such as "05", so this watcher trims them.
                // Its setText re-enters the watcher with "0", which lands in the no-op branch.
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    p0?.let {
                        // 规则1：禁止000或更多
                        when {
                            it.length == 1 && it.toString() == "0" -> {
                            } // 允许只输入一个0
                            // Catches "0" followed by a digit, and also "00", since its second
                            // character is not '.'. Typing "05" is reset to "0".
                            it.length == 2 && it.startsWith("0") && it[1] != '.' -> {
                                // 禁止0后接数字，只保留首位的0
                                val value = it.subSequence(0, 1) as Editable
                                setText(value)
                                setSelection(1)
                            }

                            // Reached only at three or more characters, because "00" is caught
                            // above. A pasted "003" becomes "0".
                            it.length >= 2 && it.startsWith("00") -> {
                                // 禁止00开头
                                val value = it.subSequence(0, 1) as Editable
                                setText(value)
                                setSelection(1)
                            }
                        }
                    }
                    // Runs after any trimming, so validation sees the corrected text.
                    checkoutInput()
                }
            })
        }

        // Checks run in order: any visible hint is shown as a toast first, then an empty or
        // non-positive count on the visible card, then an empty or non-positive amount. Only a
        // request that passes all three opens the payment dialog.
        ViewClickBinder.bind({
            val inputAmount = getAmountText().toBigDecimalOrNull() ?: BigDecimal.ZERO
            val number = getRedEnvelopeCountText()
            AppLogger.info(
                TAG,
                "checkoutInput() called with: inputAmount = $inputAmount, number = $number"
            )
            if (binding.tvBalanceHint.isVisible) {
                // 有错误提示时，直接提示
                ToastUtils.showToast(it.context, binding.tvBalanceHint.text.toString(), true)
            } else if (binding.cardNumber.isVisible && (binding.etNumber.text.isNullOrEmpty() || number <= 0)) {
                // 总数量小于1，提示
                ToastUtils.showToast(
                    it.context,
                    getString(R.string.im_crypto_box_toast_number_error),
                    true
                )
            } else if (binding.etAmount.text.isNullOrEmpty() || inputAmount <= BigDecimal.ZERO || number <= 0) {
                // 金额无效，提示
                ToastUtils.showToast(
                    it.context,
                    getString(R.string.im_crypto_box_toast_amount_error),
                    true
                )
            } else {
                // The callback calls submit() both when authentication succeeds and when it falls
                // back.
                val submit = BiometricSubmitCallback(this)
                val dialog =
                    PaymentAuthDialog.Builder.create(
                        this, getString(R.string.biometric_sending_crypto),
                        getAmountText(), currencySymbol(getMCurrency()),
                        submit
                    )
                dialog.show(supportFragmentManager)
            }

        }, binding.btnSubmit)
    }

    /**
     * Positions 0 to 2 open balance, send record and help. Cancel at position 3 has no branch and
     * only closes the menu. Balance needs a selected currency.
     */
    private fun showMoreDialog() {
        val items = arrayListOf(
            getString(R.string.im_capsule_my_balance),
            getString(R.string.im_capsule_send_record),
            getString(R.string.im_capsule_help),
            getString(R.string.common_cancel)
        )
        val dialog = BottomMenuDialog(this, items)
        dialog.onItemClickListener = BottomMenuDialog.OnItemClickListener { position ->
            when (position) {
                0 -> {
                    getMCurrency()?.let { currency ->
                        val coinKey = CoinKey(currency.chain, currency.contract)
                        startActivity(Intent(this, MyBalanceActivity::class.java).apply {
                            putExtra("currency", currency)
                            putExtra("POCKET_MONEY_TOKEN", coinKey)
                        })
                    }
                }

                1 -> ActivityUtil.startActivity(
                    this,
                    Intent(this, SentRecordActivity::class.java)
                )

                2 -> SendRedEnvelopeHelpDialog(this).show()
            }

        }
        dialog.show()
    }

    /**
     * Position 2 (cancel) returns early, so the type and validation stay unchanged.
     */
    private fun showMoreType() {
        val items = arrayListOf(
            getString(R.string.im_crypto_box_lucky),
            getString(R.string.im_crypto_box_normal),
            getString(R.string.common_cancel)
        )
        val dialog = BottomMenuDialog(this, items)
        dialog.onItemClickListener = BottomMenuDialog.OnItemClickListener { position ->
            when (position) {
                0 -> cType = C_TYPE_LUCKY
                1 -> cType = C_TYPE_NORMAL
                else -> return@OnItemClickListener
            }
            this.refreshCreateType(cType)
        }
        dialog.show()
    }

    /**
     * Reached from BiometricSubmitCallback after payment auth, and re-checks the inputs because
     * the text may have changed. An empty amount shows the type-specific hint as a toast, and an
     * unparsable count on a visible card is refused.
     */
    internal fun submit() {
        // These hints match the ones refreshCreateType sets for the same type.
        val noAmountHint = if (cType == C_TYPE_LUCKY) {
            getString(R.string.im_crypto_box_enter_amount)
        } else {
            getString(R.string.im_crypto_box_enter_amount_single)
        }
        if (getAmountText().isEmpty()) {
            // 金额为空
            ToastUtils.showToast(this, noAmountHint, true)
            return
        }
        val count = binding.etNumber.text.toString().toIntOrNull()
        if (binding.cardNumber.isVisible) {
            if (count == null) {
                // 红包个数无效，提示
                ToastUtils.showToast(
                    this,
                    getString(R.string.im_crypto_box_toast_number_error),
                    true
                )
                return
            }
            // Going over the member count shows the over-member text as its message.
            if (count > memberNumber) {
                binding.tvBalanceHint.text = getString(R.string.im_crypto_box_error_over_member)
                binding.tvBalanceHint.visibility = View.VISIBLE
                return
            }
        }
        // With the count card hidden, the typed count is ignored and "1" is sent.
        val number = getRedEnvelopeCountText().toString()
        // Lucky sends the typed total as written. Normal sends per-envelope × count computed as a
        // BigDecimal, so for example 0.1 × 3 gives "0.3".
        val amount = if (cType == C_TYPE_LUCKY) {
            getAmountText()
        } else {
            val amount = getAmountText().toBigDecimalOrNull()
            (amount ?: BigDecimal.ZERO).multiply(BigDecimal(number)).toPlainString()
        }
        // An empty message sends the field's hint text instead.
        val content =
            if (binding.etContent.text.isNullOrEmpty()) binding.etContent.hint.toString() else binding.etContent.text.toString()
        val request = SendRedEnvelopeRequest(
            number,
            amount,
            content,
            cType,
            getMCurrency().let { CoinKey(it?.chain.orEmpty(), it?.contract.orEmpty()) },
            when (enterType) {
                1 -> SendType.Group(tbMid, tbZid, tbCid)
                3 -> SendType.Single(imId)
                4 -> SendType.Open(imId)
                else -> throw IllegalArgumentException()
            }
        )

        viewModel.createRed(request)
    }

    /**
     * The content view is set before initView wires listeners. loadData then requests currencies,
     * and initViewModel starts collecting them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemUiUtils.applyStatusBarStyle(
            window,
            SystemUiUtils.Style(
                0,
                false,
                true
            )
        )
        setContentView(binding.root)
        initView()
        loadData()
        initViewModel()
    }

    /**
     * ResetAction sets RESULT_OK and closes the screen. SelectCurrency looks up the currency by
     * equality; if found, it writes a new page data with that index and stores the index per user
     * when a userId exists. It revalidates either way, since the balance depends on the currency.
     * Both view models are returned.
     */
    override fun onInitMVIViewModel(strategies: ProviderRegistry): List<BaseViewModel> {
        strategies.register(object : MessageProvider<RedEnvelopeAction.ResetAction>() { override fun handle(state: RedEnvelopeAction.ResetAction) {
            AppLogger.debug(logTag, "send red success")
            setResult(RESULT_OK)
            finish()
        } })
        strategies.register(object : MessageProvider<RedEnvelopeAction.SelectCurrency>() { override fun handle(state: RedEnvelopeAction.SelectCurrency) {
            val currency = state.currency
            AppLogger.debug(logTag, "select $currency")
            val pageData = viewModel.currencyFlow.value
            val index =
                pageData.currencyList.indexOfFirst { it == currency }
            if (index != -1) {
                viewModel.currencyState.value =
                    SendRedEnvelopePageData(pageData.currencyList, index)
                val userId = PersonalUserInfoManager.getInstance().userInfo.value.userId
                val preference: BasePreference? =
                    if (userId != null) DefaultNameType(userId) else null
                preference?.put("LAST_SEND_COIN_TYPE_INDEX", index, false)
            }
            this@SendRedEnvelopeActivity.checkoutInput()
        } })
        return listOf(viewModel, dialogVm)
    }
}
