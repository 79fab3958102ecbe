/*
 * Pairs an account with its list of cloud backup strings, mapped from JSON by Gson.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class CloudBackupList(
    @SerializedName("account") val account: String,
    @SerializedName("list") val list: List<String>
)
