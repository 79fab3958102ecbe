/*
 * An ARouter-registered ChainService that forwards every call, with its arguments unchanged, to
 * the object from Web3ManagerDOTgetInstance(). It adds no checks or state of its own. Wallet
 * storage, chain connection, signing and transaction behavior, and any required call order all
 * come from that delegate.
 */
package com.briberex.mimolite.redenvelope.web3j

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey

import java.io.IOException
import java.math.BigDecimal
import java.math.BigInteger

/**
 * ARouter looks this service up by this path, so callers that find it by path break if the path
 * changes.
 */
@Route(path = "/ethereum/chain/web3jService", name = "chain service")
class Web3ChainService : ChainService {
    /**
     * Fetched once when the service is created, and every method below calls this same object. It
     * is typed as ChainService, so only that interface is used.
     */
    private val delegate : ChainService= Web3Manager.getInstance()

    /**
     * A null context is passed through, and handling it is left to the delegate.
     */
    override fun init(context: Context?) {
        delegate.init(context)
    }

    override fun clear() {
        delegate.clear()
    }

    override fun start(activity: Activity) {
        return delegate.start(activity)
    }

    override fun getAddress(): String? {
        return delegate.getAddress()
    }

    override fun getAddressByChain(chainCode: String?): String? {
        return delegate.getAddressByChain(chainCode)
    }

    override fun getMnemonic(): String? {
        return delegate.getMnemonic()
    }

    override fun getPrivateKey(): String? {
        return delegate.getPrivateKey()
    }

    override fun getPrivateKeyByChain(chainCode: String?): String? {
        return delegate.getPrivateKeyByChain(chainCode)
    }

    override fun logOut() {
        return delegate.logOut()
    }

    override fun removeWallet() {
        return delegate.removeWallet()
    }

    override fun saveAddress(address: String?) {
        return delegate.saveAddress(address)
    }

    override fun saveAddressByChain(chainCode: String?, address: String?) {
        return delegate.saveAddressByChain(chainCode, address)
    }

    override fun saveMnemonic(mnemonic: String?) {
        return delegate.saveMnemonic(mnemonic)
    }

    override fun savePrivateKey(privateKey: String?) {
        return delegate.savePrivateKey(privateKey)
    }

    override fun savePrivateKeyByChain(chainCode: String?, privateKey: String?) {
        return delegate.savePrivateKeyByChain(chainCode, privateKey)
    }

    override fun getChainCodes(): Set<String> {
        return delegate.getChainCodes()
    }

    /**
     * Suspends for as long as the delegate's connectChain does; a nullable chainCode goes through
     * as is.
     */
    override suspend fun connectChain(url: String, chainCode: String?) {
        return delegate.connectChain(url, chainCode)
    }

    /**
     * Returns whatever the delegate recovers, including null, without checking the signature or
     * message here.
     */
    override fun ecRecover(signature: String?, message: String?): String? {
        return delegate.ecRecover(signature, message)
    }

    override fun disConnectChain() {
        return delegate.disConnectChain()
    }

    override fun isConnected(): Boolean {
        return delegate.isConnected()
    }

    override fun setConnected(value: Boolean) {
        return delegate.setConnected(value)
    }

    override fun signMessage(message: String, addPrefix: Boolean): String? {
        return delegate.signMessage(message, addPrefix)
    }

    override fun signTypeMessage(message: String): String? {
        return delegate.signTypeMessage(message)
    }

    override fun originMessage(signMessage: String): String? {
        return delegate.originMessage(signMessage)
    }

    @Throws(IOException::class)
    override fun getTransferStatus(host: String, hash: String): Int {
        return delegate.getTransferStatus(host, hash)
    }

    override fun transaction(
        gasPrice: BigInteger, gas: BigInteger,
        to: String, value: BigInteger, dataStr: String?,
        chainId: Long?
    ): String? {
        // Nullable dataStr and chainId are forwarded as is, and the returned String, or null,
        // comes straight from the delegate.
        return delegate.transaction(gasPrice, gas, to, value, dataStr, chainId)
    }

    /**
     * Suspending balance lookup; unitWei and coinKey reach the delegate unchanged.
     */
    override suspend fun getBalance(unitWei: String, coinKey: CoinKey): BigDecimal {
        return delegate.getBalance(unitWei, coinKey)
    }
}
