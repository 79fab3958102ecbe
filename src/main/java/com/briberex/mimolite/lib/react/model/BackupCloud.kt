/*
 * Holds the password that JS passes for a cloud backup. It is null when the key is absent.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BackupCloud(
    @SerializedName("password") val password: String? = null
)
