/*
 * Holds extra data for a conversation, the timestamp from when it was pinned, and encodes it to
 * JSON with the default Json settings.
 */
package com.briberex.mimolite.sdk.im.huanxin

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Keep
@Serializable
class HXConversationExtData(
    // 置顶时的日期
    var topTimestamp: Long,
) {
    fun toJson(): String {
        return Json.Default.encodeToString(serializer(), this)
    }
}
