/*
 * Holds the token icon and token value that SendDoneHandler forwards.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class TransferDoneV2Token(val icon: String, val token: String)
