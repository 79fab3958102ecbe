/*
 * Bridges a Hyphenate value callback that delivers a list of EMMessage to an IMV2Callback. On
 * success each EMMessage is wrapped with HXMessage.MessageFactory.of2 and forwarded, and on error
 * the callback receives null.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMMessage
import unnamed.Logger2

class CombineMessageCallback(callback: HuanXinWrapper.CombineMessageResultCallback)
    : EMValueCallBack<List<EMMessage>> {

    val callback: IMV2Callback<List<AbsMessage>?> = callback

    override fun onError(error: Int, errorMsg: String?) {
        Logger2.warn("HuanXinWrapper", "downloadAndParseCombineMessage onError $error, $errorMsg")
        callback.onEvent(null)
    }

    override fun onSuccess(value: List<EMMessage>?) {
        val emMessages = value
        // A null value from the SDK is forwarded as null rather than as an empty list, so null
        // reaches the callback on both error and empty success.
        val result = emMessages?.map {
            HXMessage.MessageFactory.of2(it)
        }
        Logger2.info("HuanXinWrapper", "downloadAndParseCombineMessage onSuccess ${result?.size}")
        callback.onEvent(result)
    }

}
