/*
 * Chain code plus an optional host list, of which SendDoneHandler forwards only the first host.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class TransferDoneV2Chain(val chainCode: String, val hosts: List<String>?)
