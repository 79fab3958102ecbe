/*
 * Message from the JS sendError call, shown as a toast when it is not empty.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class TransferSendErrorV2FromRN(
    val message: String
)
