/*
 * Bridges Hyphenate's conversation-map callback to IMV2Callback and wraps each EMConversation
 * value in HXConversation.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.AbsConversation
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation

class ConversationListCallBack(private val callback: IMV2Callback<List<AbsConversation>?>) :
    EMValueCallBack<MutableMap<String, EMConversation>> {

    /**
     * Every error is reported as null, whatever the code or message.
     */
    override fun onError(code: Int, error: String?) = callback.onEvent(null)

    /**
     * A null map on success yields an empty list, so a null event only ever means an error.
     */
    override fun onSuccess(value: MutableMap<String, EMConversation>?) =
        callback.onEvent(value?.values?.map(::HXConversation) ?: emptyList())
}
