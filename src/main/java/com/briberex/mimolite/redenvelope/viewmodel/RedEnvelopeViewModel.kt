/*
 * Drives the red-envelope wallet screens by loading the red-bag config, the currency list with
 * balances, sent-record pages and the wallet balance, and by submitting withdrawals and recharges.
 * Most loaders launch in viewModelScope and post an ApiResult, success or failure, to their own
 * LiveData. The isLoading flow is shared by these calls. loadWalletBalance reads currencyList,
 * which only loadBalance fills, so the main-coin lookup finds nothing until a balance load has
 * succeeded. A recharge first creates an order, then applies it with the returned txid, and on
 * success reloads balances.
 */
package com.briberex.mimolite.redenvelope.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.awaitHttp
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.redenvelope.api.ApiRepository
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import com.briberex.mimolite.redenvelope.viewmodel.model.RedBagConfig
import com.briberex.mimolite.redenvelope.viewmodel.model.SentPage
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.SingleLiveEvent
import unnamed.WalletBalance
import java.math.BigDecimal

class RedEnvelopeViewModel : BaseViewModel() {

    val repository = ApiRepository.instance

    /**
     * 充值流程回调：充值结果
     */
    val rechargeLiveData: MutableLiveData<ApiResult<*>> by lazy {
        MutableLiveData()
    }


    val configLiveData = MutableLiveData<ApiResult<RedBagConfig>>()
    val currenciesLiveData = MutableLiveData<ApiResult<List<Currency>>>()
    val sentRecordLiveData = MutableLiveData<ApiResult<SentPage>>()

    val walletBalanceLiveData = MutableLiveData<WalletBalance?>(null)

    /**
     * Same object as walletBalanceLiveData, so either name observes and sets the one value.
     */
    val walletBalance: MutableLiveData<WalletBalance?> = walletBalanceLiveData

    override val isLoading = MutableStateFlow(false)
    /**
     * Read-only view of isLoading for observers.
     */
    val loadingState = isLoading.asStateFlow()

    /**
     * Set only on a successful balance load, unlike currenciesLiveData, which also receives
     * failures.
     */
    val currencyList = MutableLiveData<List<Currency>>()

    /**
     * 充值流程回调
     * 加载配置后，通知继续充值
     */
    val continueRechargeEvent = SingleLiveEvent<Boolean>()

    /**
     * 余额信息通过币种接口获取，每次充币成功后更新
     */
    fun loadBalance() {
        viewModelScope.launch {
            isLoading.value = true
            // currencies
            val result = repository.getBalance()
            isLoading.value = false
            if (result is ApiResult.Success) {
                // setValue runs at once on the main thread, so currencyList is already updated
                // when the posted result reaches observers.
                currencyList.value = result.data
            }
            currenciesLiveData.postValue(result)
        }
    }

    /**
     * 加载红包配置
     * @param continueRecharge 加载完成后是否通知继续充值
     */
    fun loadConfig(continueRecharge: Boolean) {
        viewModelScope.launch {
            val result = repository.api.getRedBagConfig().awaitHttp()
            configLiveData.postValue(result)
            // Fires whether or not the config request succeeded, so a listener must check
            // configLiveData itself.
            if (continueRecharge) {
                continueRechargeEvent.postValue(true)
            }
        }
    }


    fun loadSentRecord(page: Int) {
        viewModelScope.launch {
            // requestCatching turns the call's outcome, including a thrown error, into an
            // ApiResult.
            val result = requestCatching {
                repository.api.getSentPage(page)
            }
            sentRecordLiveData.postValue(result)
        }
    }

    fun loadWalletBalance() {
        AppLogger.d(TAG, "loadWalletBalance() called")
        // Without a selected currency it returns before any request, leaving the loading flag and
        // the balance unchanged.
        val currency = repository.currency ?: run {
            AppLogger.w(TAG, "loadWalletBalance: currency is null")
            return
        };

        AppLogger.d(TAG, "loadWalletBalance: currency = $currency")

        viewModelScope.launch {
            isLoading.value = true
            val requests = arrayListOf<Deferred<BigDecimal?>>()
            requests.add(async {
                repository.getWalletBalance(currency)
            })

            // A token has a contract, and its chain's main coin has an empty one. For example, a
            // token with contract "X" on chain "A" looks up the currency with chain "A" and
            // contract "".
            if (currency.contract.isNotEmpty()) {
                // 额外渠道：主币余额
                val mainCoinCurrency =
                    currencyList.value?.firstOrNull { it.chain == currency.chain && it.contract.isEmpty() }
                if (mainCoinCurrency != null) {
                    requests.add(async {
                        repository.getWalletBalance(mainCoinCurrency)
                    })
                } else {
                    AppLogger.w(tag, "mainCoinCurrency not found!")
                }
            }

            // awaitAll returns the balances in the order the requests were added, which the
            // indexing below depends on.
            val result = if (requests.isEmpty()) emptyList() else requests.awaitAll()
            isLoading.value = false
            // result[0] is this currency's balance and becomes amount; a second entry, the chain's
            // main-coin balance, becomes availableAmount, otherwise both fields share result[0]. A
            // null balance from either request leaves the last value in place.
            walletBalanceLiveData.value = WalletBalance(
                amount = result[0] ?: return@launch, availableAmount = if (result.size == 2) {
                    result[1]
                } else {
                    result[0]
                } ?: return@launch
            )
        }
    }

    suspend fun submitWithdraw(
        amount: BigDecimal,
        chain: String,
        contract: String?,
    ): ApiResult<Any> {
        // The result goes back to the caller rather than to a LiveData.
        return runLoading {
            repository.api.withdraw(amount, chain, contract).awaitHttp()
        }
    }

    /**
     * @param walletAddress 钱包地址
     */
    fun submitRecharge(
        amount: BigDecimal, currency: Currency, walletAddress: String,
    ): MutableLiveData<ApiResult<*>> {
        AppLogger.i(TAG, "submitRecharge() called with: amount = $amount, currency = $currency, config = $walletAddress")
        viewModelScope.launch {
            runLoading {
                // 创建充值订单
                val txid = repository.createOrder(amount, walletAddress, currency)
                // A null or empty txid posts a Failure and skips the recharge apply request.
                if (txid.isNullOrEmpty()) {
                    rechargeLiveData.postValue(ApiResult.Failure(Exception("txid is empty")))
                    return@runLoading
                }

                val result = requestCatching {
                    // An empty contract is sent as null, marking a main-coin recharge.
                    val contract = currency.contract.ifEmpty { null }
                    repository.api.rechargeApply(amount, currency.chain, txid, contract)
                }

                // 充币成功，更新余额
                if (result is ApiResult.Success) {
                    // loadBalance launches its own coroutine, so the recharge result is posted
                    // without waiting for the new balances.
                    loadBalance();
                }
                rechargeLiveData.postValue(result)
            }
        }
        // Each call returns the same shared LiveData, and its value arrives later through
        // postValue.
        return rechargeLiveData;
    }

    companion object {
        private const val TAG = "RedEnvelopeViewModel"
    }
}
