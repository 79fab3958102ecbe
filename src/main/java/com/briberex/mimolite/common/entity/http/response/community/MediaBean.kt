/*
 * Media attachment whose type string selects video handling only when it equals "video"; the
 * default type is "img".
 */
package com.briberex.mimolite.common.entity.http.response.community

import java.io.Serializable

class MediaBean(
    val url: String = "",
    val thumb: String = "",
    val aspectRatio: Float = 1f,
    val type: String = "img"
) : Serializable {
    var duration: Float = 0f
        private set

    val isVideo: Boolean
        get() = type == "video"

    /**
     * Returns "1" for an empty url, "8" for type video and "7" for any other type.
     */
    fun shareMediaType(): String {
        if (url.isNullOrEmpty()) {
            return "1"
        } else {
            return if (type == "video") "8" else "7"
        }
    }

    /**
     * Falls back to url when thumb is empty.
     */
    fun thumbOrUrl(): String {
        if (thumb.isEmpty()) {
            return url
        }
        return thumb
    }
}
