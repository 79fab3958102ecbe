/*
 * Declares the wallet and chain contract that an implementation must fulfil. It stores the
 * mnemonic, private keys and addresses, either globally or per chain code, connects to a chain
 * endpoint and reads balances. It also signs messages, recovers signers, sends transactions and
 * checks transfer status. As an ARouter IProvider, an implementation is obtained through ARouter
 * rather than built by callers.
 */
package com.briberex.mimolite.common.component.service

import android.app.Activity
import androidx.annotation.VisibleForTesting
import com.alibaba.android.arouter.facade.template.IProvider
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger

interface ChainService : IProvider {
    fun start(activity: Activity)
    fun isConnected(): Boolean
    fun setConnected(connected: Boolean)
    fun saveMnemonic(seedPhraseString: String?)
    fun savePrivateKey(privateKey: String?)
    fun getPrivateKey(): String?
    fun getPrivateKeyByChain(chainCode: String?): String?
    fun savePrivateKeyByChain(chainCode: String?, privateKey: String?)
    fun getMnemonic(): String?
    fun removeWallet()
    fun getAddressByChain(chainCode: String?): String?
    fun saveAddressByChain(chainCode: String?, address: String?)
    fun saveAddress(address: String?)
    fun getAddress(): String?
    fun getChainCodes(): Set<String> //获取所有链
    fun logOut()
    /**
     * connectChain and getBalance suspend, so callers must invoke them from a coroutine or another
     * suspend function.
     */
    suspend fun connectChain(url: String, chainCode: String?)
    fun disConnectChain()
    suspend fun getBalance(unitWei: String, coinKey: CoinKey): BigDecimal
    fun originMessage(signMessage: String): String?
    fun signMessage(message: String, addPrefix: Boolean): String?
    fun signTypeMessage(message: String): String?
    fun ecRecover(signature: String?, message: String?): String?
    fun transaction(
        gasPrice: BigInteger,
        gas: BigInteger,
        to: String,
        value: BigInteger,
        dataStr: String?,
        chainId: Long?
    ): String? //gasPrice,gas，to，value，data，chainId
    @VisibleForTesting
    fun clear()
    @Throws(IOException::class)
    fun getTransferStatus(host: String, hash: String): Int

    companion object {
        /**
         * Same value as ChainCode.ALG_L2.code, kept as a compile-time constant so it can be used
         * wherever a const is required.
         */
        const val CHAIN_CODE_ALG_L2 = "5000005"
        const val DEFAULT_CHAIN_CODE = CHAIN_CODE_ALG_L2
    }
}
