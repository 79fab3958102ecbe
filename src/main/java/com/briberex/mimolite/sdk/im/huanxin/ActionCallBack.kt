/*
 * Adapts a Hyphenate EMCallBack to an optional IMV2Callback. Success is reported as
 * IMActionResult.Success, and an error becomes a Failure that carries the native code.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.sdk.IMActionResult
import com.hyphenate.EMCallBack

/**
 * [EMCallBack]适配器：把环信原生回调结果转成 [IMActionResult] 交给 IMV2Callback。
 */
class ActionCallBack(private val callback: IMV2Callback<IMActionResult>?) : EMCallBack {
    override fun onSuccess() {
        callback?.onEvent(IMActionResult.Success)
    }

    override fun onError(
        code: Int,
        error: String?,
    ) {
        // A null error message becomes an empty string, so Failure always gets non-null text.
        callback?.onEvent(IMActionResult.Failure(code, error ?: ""))
    }
}
