/*
 * Maps numeric chain code strings to ChainCode constants and back, logging each lookup through
 * Logger2. of() finds a constant by its code, and findMainChainCode2 uses it to pick the main
 * chain code for a given code.
 */
package com.briberex.mimolite.common.component.service

import unnamed.Logger2

enum class ChainCode(val code: String) {
    ETH("1000000"),
    ETMP("2000000"),
    EP("2010000"),
    ARBITRUM("1010000"),
    OPTIMISM("1020000"),
    BASE("1030000"),
    SCROLL("1040000"),
    TRON("3000000"),
    BITCOIN("4000000"),
    BSC("5000001"),
    POLYGON("5000002"),
    ALG_L1("5000004"),
    ALG_L2("5000005") ;

    companion object {
        private const val TAG = "ChainCode"

        /**
         * Scans all 13 constants in declaration order for an exact, case-sensitive match. For
         * example, "5000005" gives ALG_L2, and any unlisted string gives null. Each code is
         * distinct, so at most one constant can match.
         */
        @JvmStatic
        fun of(code: String): ChainCode? {
            Logger2.log(TAG, "of() called with: code = $code")
            return values().firstOrNull { it.code == code }.also {
                Logger2.log(TAG, "of() returned: $it")
            }
        }

        // TRON, BITCOIN and unknown codes stay as they are; every other chain maps to ETMP
        fun findMainChainCode2(default: String): String {
            // For example, "1010000" (ARBITRUM) returns "2000000", and "4000000" returns
            // "4000000".
            return when(of(default)) {
                TRON, BITCOIN,null-> default
                else-> ETMP.code
            }.also {
                Logger2.log(TAG, "findMainChainCode() returned: $it")
            }
        }

    }
}
