/*
 * Suspends while OfflinePushContentFillUtil preloads offline-push titles for messages already
 * converted to AbsMessage.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.huanxin.util.OfflinePushContentFillUtil

/**
 * 为已转换的消息预加载离线推送标题。
 */
internal suspend fun preloadTransformedMessages(transformed: List<AbsMessage>) {
    OfflinePushContentFillUtil.preloadMessagesTitle(transformed)
}
