/*
 * Adapts EMCallBack to an optional IMV2Callback; when the callback is null, both outcomes are
 * ignored.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.hyphenate.EMCallBack

/** 把环信 [EMCallBack] 结果转成 [IMActionResult] 回调。 */
class SendActionCallBack(private val callback: IMV2Callback<IMActionResult>?) : EMCallBack {
    override fun onSuccess() {
        callback?.onEvent(IMActionResult.Success)
    }

    override fun onError(
        code: Int,
        error: String?,
    ) {
        // A null native error becomes an empty msg, while the code passes through unchanged.
        callback?.onEvent(IMActionResult.Failure(code, msg = error ?: ""))
    }
}
