/*
 * Reads the token balance and sends token transfers for one account through a web3j ERC20 contract
 * binding. Each blocking send() runs on Dispatchers.Default, so the caller's thread is not held.
 * Any failure is logged and returned as null, so callers must treat null as a failed call.
 */
package com.briberex.mimolite.redenvelope.web3j

import java.math.BigInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.web3j.contracts.eip20.generated.ERC20
import org.web3j.protocol.core.methods.response.TransactionReceipt

import unnamed.Logger
import unnamed.toLogString

class ERC20Invoker(private val contract: ERC20, private val accountAddress: String) {
    /**
     * asynchronouslly invoke to get the ERC20 balance
     */
    suspend fun getERC20Balance(): BigInteger? {
        // Building the call does not contact the node; the request goes out only when send() runs
        // below.
        val call = contract.balanceOf(accountAddress)  // balanceOf invoke
        val value = withContext(Dispatchers.Default) {
            try {
                call.send()
            } catch (e: Throwable) {
                Logger.e(TAG, e.toLogString())
                null
            }
        }
        Logger.d(TAG, "getERC20Balance $value")
        return value
    }

    /**
     * transfer ERC20 to address
     * @to address transfer to
     * @value transfer value
     */
    suspend fun transfer(to: String, value:BigInteger): TransactionReceipt? {
        // Same pattern as getERC20Balance: the transaction goes out only inside send(), and any
        // exception there becomes a null receipt.
        val call = contract.transfer(to, value)
        val ret = withContext(Dispatchers.Default) {
            try {
                call.send()
            } catch (e: Throwable) {
                Logger.e(TAG, e.toLogString())
                null
            }
        }
        Logger.d(TAG, "transfer $ret")
        return ret
    }

    companion object {
        private const val TAG = "ERC20Invoker"
    }
}
