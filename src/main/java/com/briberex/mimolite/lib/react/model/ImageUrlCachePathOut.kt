/*
 * Pairs an image url with a path, and both JSON keys are the property names.
 */
package com.briberex.mimolite.lib.react.model

import androidx.annotation.Keep

@Keep
class ImageUrlCachePathOut(
    val url: String,
    val path: String
)
