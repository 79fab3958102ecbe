package com.briberex.mimolite.club.model

import androidx.annotation.Keep
import unnamed.JsonKey

/**
 * Kept so the JSON field name role_id still maps after minification.
 */
@Keep
data class SavedRole(
    @JsonKey("role_id")
    val roleId: String
)
