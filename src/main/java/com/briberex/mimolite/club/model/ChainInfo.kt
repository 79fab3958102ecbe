/*
 * Exposes only a chain id, which Chain supplies from its field.
 */
package com.briberex.mimolite.club.model

interface ChainInfo {
    val chainId: Int
}
