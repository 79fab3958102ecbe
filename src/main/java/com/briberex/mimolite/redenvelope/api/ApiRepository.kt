/*
 * Serves red envelope requests by pairing a Retrofit service with a lazily created Web3Manager.
 * linkWallet does the central work. It maps a Currency to a chain through ChainCode and
 * ChainManager, finds the token whose contract matches case-insensitively, and connects the
 * Web3Manager to the chain's hosts. createOrder and getWalletBalance call it first and stop with
 * null or zero when it finds nothing. getWallet reads the key material held by the same
 * Web3Manager.
 */
package com.briberex.mimolite.redenvelope.api

import com.briberex.mimolite.club.model.ChainAndToken
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.manager.web3.ChainManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import com.briberex.mimolite.common.network.retrofit.RetrofitHelper
import com.briberex.mimolite.common.network.retrofit.requestCatching
import com.briberex.mimolite.lib.react.model.RNWalletInfo
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.briberex.mimolite.redenvelope.viewmodel.model.Currency
import com.briberex.mimolite.redenvelope.web3j.Web3Manager
import java.math.BigDecimal
import unnamed.AppLogger
import unnamed.ValueLogHelper
import unnamed.RedEnvelopeApi

class ApiRepository : BaseRepository() {

    val api: RedEnvelopeApi = RetrofitHelper.getInstance().create(RedEnvelopeApi::class.java)
    /**
     * Web3Manager.getInstance runs only on the first getWeb3jManager call.
     */
    private val web3jManager: Lazy<Web3Manager> = lazy { Web3Manager.getInstance() }

    fun getWeb3jManager() = web3jManager.value

    suspend fun getBalance(): ApiResult<List<Currency>> {
        return requestCatching { api.getBalanceList() }
    }


    suspend fun createOrder(
        orderCoin: BigDecimal, envelopeId: String, currency: Currency,
    ): String? {
        val chainAndToken = linkWallet(currency) ?: return null
        // A thrown exception is logged and turned into null, so callers get null both when no
        // chain or token is found and when the transaction fails.
        return try {
            getWeb3jManager().transaction(orderCoin, envelopeId, chainAndToken)
        } catch (e: Exception) {
            e.printStackTrace()
            AppLogger.error(TAG, "submitOrder() called with: e = $e")
            null
        }
    }

    /**
     * 获取钱包余额
     */
    suspend fun getWalletBalance(currency: Currency): BigDecimal {
        AppLogger.info(TAG, "getWalletBalance() called with: currency = $currency")

        val chainAndToken2 = linkWallet(currency)
        AppLogger.debug(TAG, "getWalletBalance() called token = $chainAndToken2")

        // Returns zero when linkWallet gives null or the token has no unitWei; otherwise unitWei
        // becomes the first argument to getBalance.
        val contact = chainAndToken2?.token?.unitWei ?: return BigDecimal.ZERO

        val price = getWeb3jManager().getBalance(contact, CoinKey(currency.chain, currency.contract))
        AppLogger.debug(TAG, "getWalletBalance() called r = $price")
        return price
    }


    var currency: Currency? = null
    suspend fun linkWallet(currency: Currency): ChainAndToken? {
        AppLogger.info(TAG, "linkWallet() called with: currency = $currency")

        // An unrecognised chain string returns null before any chain loading or connecting.
        val chainCode = ChainCode.of(currency.chain) ?: return null
        val chainManager = ChainManager.instance
        // The chain list is awaited here so that getChain has loaded data to read.
        chainManager.suspendGetChains()
        val chain = chainManager.getChain(chainCode)


        // 找到对应key的 token
        val contact = currency.contract.lowercase()
        val tokens = chain.tokens.orEmpty()
        // A token with a null contact compares as an empty string, so it matches only an empty
        // currency contract.
        val token = tokens.find { it.contact.orEmpty().lowercase() == contact }

        var chainAndToken: ChainAndToken? = null
        if (token == null) {
            AppLogger.error(TAG, "linkWallet() called token not found")
        } else {
            // Every host that connects successfully overwrites the result
            chain.hosts.orEmpty().forEachIndexed { i, it ->
                if (it.isNullOrEmpty()) return@forEachIndexed
                // Hosts are tried in order and a failure is only logged, so the result is non-null
                // once at least one host connects; null or empty host entries are skipped.
                try {
                    getWeb3jManager().connectChain(it, chain.chainCode.toString())
                    chainAndToken = ChainAndToken(chain.copy(), token)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "linkWallet() ${i}) called with: e = $e")
                }
            }
        }
        AppLogger.warn(TAG, "linkWallet() result=$chainAndToken")
        return chainAndToken
    }

    fun getWallet(): RNWalletInfo? {
        val privateKey = getWeb3jManager().getPrivateKey()
        // Only "empty" or a masked marker is logged, never the key itself.
        ValueLogHelper.logWithValue("getWallet: privateKey ", if (privateKey.isNullOrEmpty()) "empty" else "***", TAG)

        // A wallet is built only when both the private key and the address are non-empty.
        if (privateKey.isNullOrEmpty()) return null
        val address = getWeb3jManager().getAddress()
        ValueLogHelper.logWithValue("getWallet: address is ", address, TAG)

        if (address.isNullOrEmpty()) return null
        val mnemonic = getWeb3jManager().getMnemonic()
        return RNWalletInfo(address, mnemonic, privateKey)
    }

    companion object {
        private const val TAG = "ApiRepository"

        /**
         * Created eagerly when the companion object loads and shared by all callers.
         */
        val instance: ApiRepository = ApiRepository()
    }
}
