/*
 * Result of a cloud restore: the mnemonic, or null when it is not set.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RecoverFromCloudOut(
    @SerializedName("mnemonic") val mnemonic: String? = null
)
