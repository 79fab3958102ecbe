/*
 * Holds the password and backupId for a cloud restore. Each is null when absent.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class RecoverFromCloud(
    @SerializedName("password") val password: String? = null,
    @SerializedName("backupId") val backupId: String? = null
)
