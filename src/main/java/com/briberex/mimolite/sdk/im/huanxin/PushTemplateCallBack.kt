/*
 * Logs the result of setting the push template: success at info level, failure at error level.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.hyphenate.EMCallBack
import unnamed.AppLogger

class PushTemplateCallBack : EMCallBack {
    override fun onSuccess() {
        AppLogger.info("HuanXinWrapper", "setPushTemplate success")
    }

    override fun onError(
        code: Int,
        error: String?,
    ) {
        // Only the message text is logged; the numeric code is dropped.
        AppLogger.error("HuanXinWrapper", "setPushTemplate error: $error")
    }
}
