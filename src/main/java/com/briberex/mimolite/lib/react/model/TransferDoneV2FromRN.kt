/*
 * Payload of the sendDone call: recipient address, chain, token, amount and transaction hash.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class TransferDoneV2FromRN(
    val toAddress: String,
    val chain: TransferDoneV2Chain,
    val token: TransferDoneV2Token,
    val amount: Double,
    val hash: String
)
