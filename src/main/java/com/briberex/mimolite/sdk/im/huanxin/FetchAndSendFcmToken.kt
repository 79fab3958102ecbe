/*
 * Asks the default app service for an FCM token and, if one comes back, passes it to
 * sendFcmTokenToHx.
 */
package com.briberex.mimolite.sdk.im.huanxin

import unnamed.AppLogger
import unnamed.AppServiceHolder

/**
 * 拉取 FCM token，拿到后通过 [HuanXinWrapper.sendFcmTokenToHx] 登记到环信。
 */
internal suspend fun HuanXinWrapper.fetchAndSendFcmToken() {
    AppLogger.info("HuanXinWrapper", "getAndSendFcmTokenToHx")
    val token = AppServiceHolder.DEFAULT?.fetchToken()
    // A missing default service or a null token skips registration without any error.
    if (token != null) {
        sendFcmTokenToHx(token)
    }
}
