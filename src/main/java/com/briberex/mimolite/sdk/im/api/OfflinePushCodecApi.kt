/*
 * Turns an offline push's string map into a PushEntity and asynchronously fills an AbsMessage
 * using a title. It also exposes a default notification title.
 */
package com.briberex.mimolite.sdk.im.api

import com.briberex.mimolite.sdk.im.entity.sdk.PushEntity

interface OfflinePushCodecApi {
    /**
     * 消息回调解析
     * 统一转换成组装消息需要的数据
     */
    fun getPushEntity(data: Map<String, String?>): PushEntity
    suspend fun fill(message: AbsMessage, title: String)
    val defaultNotificationTitle: String
}
