/*
 * Pairs a chain, seen only through its chainId, with one token.
 */
package com.briberex.mimolite.club.model

class ChainAndToken(val chain: ChainInfo, val token: Chain.Token) {
}
