/*
 * Connects a web page's wallet requests to the wallet's chain service: it resolves chains and
 * addresses, signs messages and transactions, and starts balance queries through the React Native
 * wallet SDK. Chain lookups read the list held by ChainManager. When that list is missing,
 * loadNetworks fetches it and then connects the current chain in the background. Results go back
 * either as direct return values or through LiveData: one LiveData is supplied by the caller for
 * signing, and walletBalances is used for balances.
 */
package com.briberex.mimolite.club.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.RnBalance
import com.briberex.mimolite.club.model.Transaction
import com.briberex.mimolite.club.model.toMap
import com.briberex.mimolite.club.repository.H5Repository
import com.briberex.mimolite.common.app.BaseViewModel
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.manager.web3.ChainManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.lib.react.js.WalletSdkReactModule
import com.facebook.react.bridge.Arguments
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AppLogger
import unnamed.JsEventType

class H5ViewModel : BaseViewModel() {
    private val repository = H5Repository()
    val walletBalances = MutableLiveData<Map<String, RnBalance>?>()
    private var pendingAddress: String? = null
    private var pendingChainId: String? = null
    private val pendingChainIdMap = hashMapOf<String, String>()
    /** The page's account as the wallet SDK reports it back ("address" ...). */
    val balance = MutableLiveData<Map<String, String>>()
    /** What the pending DApp payment pays (token contract, report text), for the tip report once it is sent. */
    var payContract: String? = null
    var reportContent: String? = null
    var toAddress: String? = null
    var transferValue: String? = null

    /**
     * Launched in viewModelScope, so this returns before the connection finishes.
     */
    fun connectChain(chain: Chain) {
        viewModelScope.launch {
            repository.connectChain(chain, true)
        }
    }

    fun getAddressByChain2(chainCode: String): String? {
        return repository.getChainService().getAddressByChain(chainCode)
    }

    /** The wallet's account on the chain the page asks for, as the RN wallet SDK reads it. */
    fun getChainInfo(chainCode: String): Map<String, String> = mapOf(
        "chainCode" to chainCode,
        "address" to getAddressByChain2(chainCode).orEmpty(),
    )

    fun getAddress(chainCode: String): String? = getAddressByChain2(chainCode)

    /**
     * Resolves to the companion's findChain, which matches on the chain code's string form.
     */
    fun getChain(chainCode: ChainCode): Chain? = findChain(chainCode)

    fun getPrivateKeyByChain(chainCode: String): String? =
        repository.getChainService().getPrivateKeyByChain(chainCode)

    /** The chain a page asks to switch to, by its hex chain id ("0x38"); null when the wallet can't serve it. */
    fun findChain(hexChainId: String): Chain? = (loadChainNetwork(hexChainId) as? ApiResult.Success)?.data

    /**
     * Returns an empty string when the service gives no signature, so callers never receive null.
     */
    fun signMessage(message: String, addPrefix: Boolean): String =
        repository.getChainService().signMessage(message, addPrefix).orEmpty()

    fun signTypeMessage(message: String): String = repository.getChainService().signTypeMessage(message).orEmpty()

    fun ecRecover(signature: String?, message: String?): String? = repository.getChainService().ecRecover(signature, message)

    /** Loads the chain list when only the built-in chain is known. */
    suspend fun load() {
        if (ChainManager.instance.chains.size <= 1) loadNetworks()
    }

    /**
     * runBlocking blocks the calling thread while chains may be fetched. For example, chain id 56
     * formats as "0x38" and matches a page asking for "0x38" only if the wallet holds an address
     * on that chain. It returns null when nothing matches.
     */
    fun loadChainNetwork(chainId: String): ApiResult<Chain>? {
        var result: ApiResult<Chain>? = null
        runBlocking {
            if (ChainManager.instance.chains.isEmpty()) {
                loadNetworks()
            }
            // First chain whose hex id matches and which has a wallet address
            val matching = ChainManager.instance.chains.firstOrNull {
                "0x${Integer.toHexString(it.chainId)}" == chainId &&
                    !getAddressByChain2(it.chainCode.toString()).isNullOrEmpty()
            }
            result = matching?.let { ApiResult.Success(it) }
        }
        return result
    }

    /**
     * Fetches the chain list before connecting the current chain; connectChain launches its work,
     * so the connection can still be pending when this returns.
     */
    private suspend fun loadNetworks() {
        val manager = ChainManager.instance
        manager.suspendGetChains()
        connectChain(manager.getChain(manager.currentChainCode))
    }

    companion object {
        private const val TAG = "H5ViewModel"

        /**
         * An extension on H5ViewModel, so it needs an instance as receiver. It maps ChainManager's
         * current chain code to its chain and then to that chain's address.
         */
        fun H5ViewModel.getCurrentAddress(): String? {
            val contextChainCode = ChainManager.instance.currentChainCode
            return getAddressByChain2(ChainManager.instance.getChain(contextChainCode).chainCode.toString())
        }

        fun findChain(chainCode: ChainCode): Chain? {
            return ChainManager.instance.chains.firstOrNull {
                it.chainCode.toString() == chainCode.code
            }
        }
    }

    /**
     * The result is posted from the coroutine, so observers of the caller's liveData receive it on
     * the main thread.
     */
    fun signTransaction(chain: Chain, data: H5Data<Transaction>, liveData: MutableLiveData<ApiResult<String>>) {
        viewModelScope.launch {
            val result = repository.signTransaction(
                chain,
                data
            )
            AppLogger.debug("H5ViewModel", "signTransaction: result = $result")
            liveData.postValue(result)
        }
    }

    fun getOriginMessage(address: String): String {
        return repository.getOriginMessage(address)
    }

    fun getWalletBalance(
        network: Chain,
    ): MutableLiveData<Map<String, RnBalance>?> {
        AppLogger.debug(TAG, "getWalletBalance() called with: network = $network")
        // Clears earlier balances before the new query is sent.
        walletBalances.postValue(mapOf())
                val resultMap = Arguments.createMap().apply {
                    putString("address", getAddressByChain2(network.chainCode.toString()))
                    putString("chainCode", network.chainCode.toString())
                    // 取第一个非空host，如果都为空则填空字符串 ""
                    val host = network.hosts?.firstOrNull { !it.isNullOrEmpty() }
                    putString("host", host ?: "")
                    putArray(
                        "tokens",
                        Arguments.makeNativeArray(network.tokens?.map { it.toMap() })
                    )
                }
                // If the SDK module is not alive, no event is sent and the cleared LiveData is
                // still returned.
                WalletSdkReactModule.weakInstance?.get()?.let { module ->
                    module.emitEventToJsModule(JsEventType.WALLET_BALANCE.code, resultMap)
                }
            return walletBalances
    }
}
