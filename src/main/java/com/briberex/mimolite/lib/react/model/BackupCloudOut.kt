/*
 * Result of a cloud backup: the backupId, or null when it is not set.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
class BackupCloudOut(
    @SerializedName("backupId") val backupId: String? = null
)
