/*
 * Decides which push channels count as supported during Hyphenate offline push setup, and logs
 * push client errors. FCM depends on the device's Google Play Services state; other channels use
 * the library's default.
 */
package com.briberex.mimolite.sdk.im.huanxin

import android.app.Application
import com.hyphenate.push.EMPushConfig
import com.hyphenate.push.EMPushType
import com.hyphenate.push.PushListener
import unnamed.AppLogger
import com.google.android.gms.common.GoogleApiAvailability

/**
 * 环信离线推送监听：FCM 渠道只在 Google Play Services 可用时才视为支持。
 */
class PushCallListener(private val application: Application) : PushListener() {
    /**
     * FCM：Play Services 可用性检查返回 0（成功）时才支持；其它推送类型沿用环信默认判断。
     */
    override fun isSupportPush(pushType: EMPushType, pushConfig: EMPushConfig): Boolean =
        if (pushType == EMPushType.FCM) {
            // isGooglePlayServicesAvailable returns ConnectionResult.SUCCESS, which is 0, only
            // when Play Services is present and meets the version this client library needs. Any
            // other result, such as missing or outdated services, marks FCM unsupported.
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                application,
                GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE,
            ) == 0
        } else {
            super.isSupportPush(pushType, pushConfig)
        }

    /** 推送客户端出错时仅记录日志。 */
    override fun onError(type: EMPushType, code: Long) =
        AppLogger.error(tag = "HuanXinWrapper", log = "Push client occur a error: $type - $code")
}
