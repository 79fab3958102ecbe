/*
 * Resumes a suspended coroutine with the message list delivered through IMV2Callback. A null list
 * is passed through as is, so the awaiting caller must handle null.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.api.IMV2Callback
import unnamed.CancellableContinuation2

/** [HuanXinWrapper.suspendDownloadAndParseCombineMessage] 的回调适配器：收到消息列表后恢复协程。 */
internal class MessageListCallback(
    private val continuation: CancellableContinuation2<List<AbsMessage>?>,
) : IMV2Callback<List<AbsMessage>?> {
    /**
     * The event is forwarded unchanged as value, with an empty onCancellation lambda.
     */
    override fun onEvent(event: List<AbsMessage>?) = continuation.callOnCancellation(onCancellation = {}, value = event)
}
