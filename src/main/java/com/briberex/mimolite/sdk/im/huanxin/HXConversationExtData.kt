package com.briberex.mimolite.sdk.im.huanxin

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import unnamed.JsonFormat

/**
 * Keep stops shrinking from renaming or removing this class, which is serialized.
 */
@Keep
@Serializable
class HXConversationExtData(
    // 置顶时的日期
    var topTimestamp: Long,
) {
    fun toJson(): String {
        return JsonFormat.DEFAULT.encodeToString(serializer(), this)
    }
}
