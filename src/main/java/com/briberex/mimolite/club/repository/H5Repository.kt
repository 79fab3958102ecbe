/*
 * Links a web page's chain requests to the ChainService found through ARouter. connectChain
 * switches the app's current chain and connects to a host. getOriginMessage turns a message into
 * readable text. signTransaction parses the page's hex transaction fields and sends them. The
 * service is looked up once, on first use, and then reused. signTransaction returns missing or
 * unparsable input as ApiResult.Failure values.
 */
package com.briberex.mimolite.club.repository

import com.alibaba.android.arouter.launcher.ARouter
import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.club.model.H5Data
import com.briberex.mimolite.club.model.Transaction
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.component.service.ChainService
import com.briberex.mimolite.common.manager.web3.ChainManager
import com.briberex.mimolite.common.network.retrofit.ApiResult
import com.briberex.mimolite.common.network.retrofit.BaseRepository
import java.math.BigInteger
import unnamed.AppLogger
import unnamed.Catching

class H5Repository : BaseRepository() {

    /**
     * Resolved on first access, so building the repository does no router lookup.
     */
    private val chainServiceRef: ChainService by lazy {
        ARouter.getInstance().navigation(ChainService::class.java)
    }

    suspend fun connectChain(chain: Chain, isCurrent: Boolean) {
        // Chains that aren't the current one are ignored entirely.
        if (!isCurrent) {
            return
        }
        // The code is matched by its string form. An unknown code leaves the current chain code
        // unchanged, but the host connection below still goes ahead.
        val chainCode = ChainCode.of("${chain.chainCode}")
        if (chainCode != null) {
            ChainManager.instance.currentChainCode = chainCode
        }
        val hosts = chain.hosts ?: return
        // only the first non-empty host is used
        val host = hosts.firstOrNull { !it.isNullOrEmpty() } ?: return
        // A connection error is logged and not rethrown.
        try {
            getChainService().connectChain(host, "${chain.chainCode}")
        } catch (e: Exception) {
            AppLogger.error(TAG, "connectChain: ${e.message}")
            e.printStackTrace()
        }
    }

    /** The readable text of a hex-encoded message a page asks to sign; the message itself when it isn't hex. */
    fun getOriginMessage(message: String): String =
        Catching.runOrNull { getChainService().originMessage(message) } ?: message

    fun getChainService():ChainService{
        return chainServiceRef
    }

    fun signTransaction(chain: Chain?, data: H5Data<Transaction>?): ApiResult<String>{
        if (chain == null || data == null) {
            return ApiResult.Failure(Exception("chain data is null"))
        }
        val transactionDto = data.jsonObject
            ?: return ApiResult.Failure(Exception("transaction info is null"))
        // Hex with or without "0x": "0x3b9aca00" parses to 1000000000. A missing or non-hex price
        // ends the request with a Failure.
        val gasPrice = Catching.runOrNull{ BigInteger(transactionDto.gasPrice.removePrefix("0x"), 16)}
            ?: return ApiResult.Failure(Exception("gas price is null"))

        // fall back to the first token's gas limit when the gas field can't be parsed
        val gas = Catching.runOrNull{ BigInteger(transactionDto.gas.removePrefix("0x"), 16) }
            ?: BigInteger.valueOf(chain.tokens?.getOrNull(0)?.gasLimit ?: 100000)

        // Unlike gas, the value has no fallback: a transfer amount that can't be read stops the
        // request.
        val value = Catching.runOrNull{ BigInteger(transactionDto.value.removePrefix("0x"), 16)}
            ?: return ApiResult.Failure(Exception("value is null"))

        // Arguments go in the order gasPrice, gas, to, value, data, chain id. The chain id comes
        // from the Chain, not from the page.
        val txHash = getChainService().transaction(
            gasPrice,
            gas,
            transactionDto.to,
            value,
            transactionDto.dataStr,
            chain.chainId.toLong()

        )
        // An empty hash counts as a failure, just as null does.
        return if (txHash.isNullOrEmpty()) {
            ApiResult.Failure(Exception("transaction hash is null"))
        } else {
            ApiResult.Success(txHash)
        }
    }

    companion object{
        const val TAG = "H5Repository"
    }
}
