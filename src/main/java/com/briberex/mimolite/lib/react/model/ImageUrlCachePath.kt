/*
 * Holds one url, and Gson maps it by the property name url.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class ImageUrlCachePath(
    val url: String,
)
