/*
 * Holds the password and backupId sent to remove a backup. Each is null when absent.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RemoveCurrentBackUp(
    @SerializedName("password") val password: String? = null,
    @SerializedName("backupId") val backupId: String? = null
)
