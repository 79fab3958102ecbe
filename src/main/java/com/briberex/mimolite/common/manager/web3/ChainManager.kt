/*
 * Keeps the app's list of known chains, seeded with one built-in default whose code matches the
 * initial currentChainCode, and shared through one lazily created instance. getChain looks a chain
 * up by code and falls back to a fresh default on a miss. suspendGetChains replaces the seeded
 * list with the server's list, but only while the default is still the sole entry.
 */
package com.briberex.mimolite.common.manager.web3

import com.briberex.mimolite.club.model.Chain
import com.briberex.mimolite.common.component.service.ChainCode
import com.briberex.mimolite.common.network.retrofit.ApiResult
import unnamed.AppLogger
import unnamed.GetChainsRequester

class ChainManager {

    companion object {
        private fun createDefaultChain(): Chain {
            return Chain(
                "5000005".toInt(),
                8921,
                "ALG L2",
                hosts = listOf("https://rpc.alg2.algen.network/"),
                icon = "https://res.app-assets.example/chains_icons/chains/icon-alg-l2.png",
            )
        }

        /**
         * Kotlin's default lazy is synchronized, so only one ChainManager is built even if several
         * threads touch instance first.
         */
        val instance: ChainManager by lazy {
            ChainManager()
        }
    }

    val chains = mutableListOf<Chain>()

    @Volatile
    var currentChainCode: ChainCode = ChainCode.of("5000005")!!
    init {
        chains.clear()
        chains.add(createDefaultChain())
    }

    /**
     * Matches by comparing the chain's code as a string with chainCode.code; the fallback default
     * is not added to chains.
     */
    fun getChain(chainCode: ChainCode): Chain {
        var chainEntity = chains.firstOrNull {
            it.chainCode.toString() == chainCode.code
        }
        if (chainEntity == null) {
            AppLogger.warn("ChainManager", "getChain $chainCode return null!")
            chainEntity = createDefaultChain()
        }
        return chainEntity
    }
    

    suspend fun suspendGetChains(): List<Chain>? {
        // 只有默认链时才从服务端拉取
        if (chains.size> 1) return chains
        val result = GetChainsRequester().request()
        if (result is ApiResult.Success) {
            val list = result.data.data
            // An empty server list leaves the current chains untouched.
            if (list.isNotEmpty()) {
                chains.clear()
                chains.addAll(list)
            }
            // Returns the server list itself, even when empty, not the chains field; any
            // non-success result yields null.
            return list
        }
        return null
    }
}
