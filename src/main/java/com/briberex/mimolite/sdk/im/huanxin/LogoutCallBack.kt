/*
 * Logs a Hyphenate logout result at debug level only; neither success nor failure reaches any
 * caller.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.hyphenate.EMCallBack
import unnamed.AppLogger

class LogoutCallBack : EMCallBack {
    override fun onSuccess() {
        AppLogger.debug("HuanXinWrapper", "logout success!")
    }

    override fun onError(
        code: Int,
        error: String?,
    ) {
        AppLogger.debug("HuanXinWrapper", "logout error! code=$code error:$error")
    }
}
