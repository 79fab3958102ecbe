/*
 * Holds one role id, read from the JSON key role_id.
 */
package com.briberex.mimolite.club.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SavedRole(
    @SerializedName("role_id")
    val roleId: String
)
