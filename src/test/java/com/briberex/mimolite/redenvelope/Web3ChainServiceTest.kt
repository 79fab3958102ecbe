package com.briberex.mimolite.redenvelope

import backend.BackendRule
import backend.WalletRoutes
import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.redenvelope.viewmodel.model.CoinKey
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.web3j.crypto.Credentials
import org.web3j.crypto.Keys
import org.web3j.utils.Convert
import java.math.BigDecimal
import java.math.BigInteger

/** The chain service (provider /ethereum/chain/web3jService) against the chain stand-in node: keys, balance, transfer. */
@RunWith(RobolectricTestRunner::class)
class Web3ChainServiceTest {
    @get:Rule val backend = BackendRule()

    @Test
    fun walletKeysBalanceAndTransferThroughTheChainNode() = runBlocking {
        val chain = ARouter.getInstance().navigation(ChainService::class.java)
        val wallet = Credentials.create(Keys.createEcKeyPair())
        chain.savePrivateKey(wallet.ecKeyPair.privateKey.toString(16))
        chain.saveAddress(wallet.address)
        // the key is stored encrypted, and read back as it was given
        assertFalse(MMKV.defaultMMKV().allKeys()!!.any { MMKV.defaultMMKV().getString(it, "") == wallet.ecKeyPair.privateKey.toString(16) })
        assertEquals(wallet.address, Credentials.create(chain.getPrivateKey()).address)

        WalletRoutes.fund(wallet.address, Convert.toWei("2", Convert.Unit.ETHER).toBigInteger())
        chain.connectChain("https://rpc.example.invalid", "5000005")
        assertTrue(chain.isConnected())
        assertEquals(0, BigDecimal("2").compareTo(chain.getBalance("ether", CoinKey("5000005", ""))))

        val to = "0x" + "ab".repeat(20)
        val value = Convert.toWei("0.5", Convert.Unit.ETHER).toBigInteger()
        val hash = chain.transaction(BigInteger.valueOf(1_000_000_000L), BigInteger.valueOf(21000), to, value, null, 1L)
        assertEquals(value, WalletRoutes.balanceOf(to))
        assertEquals(1, chain.getTransferStatus("https://rpc.example.invalid", hash!!))
        // a hash the node holds no receipt for yet (not mined) is pending: -1, as in a transfer message's status
        assertEquals(-1, chain.getTransferStatus("https://rpc.example.invalid", "0x" + "12".repeat(32)))

        // more than the wallet holds: the node refuses and the service reports it
        val refused = runCatching { chain.transaction(BigInteger.ONE, BigInteger.valueOf(21000), to, value.multiply(BigInteger.TEN), null, 1L) }
        assertTrue(refused.exceptionOrNull()?.message.orEmpty().contains("insufficient funds"))
    }
}
