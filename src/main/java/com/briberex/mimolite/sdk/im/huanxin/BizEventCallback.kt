/*
 * Feeds each IMV2Event delivered through the callback into a coroutine SendChannel, so consumers
 * can read events as a stream.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.api.IMV2Callback
import com.briberex.mimolite.sdk.im.entity.event.IMV2Event
import kotlinx.coroutines.channels.SendChannel

/**
 * 业务事件回调适配器：把收到的 [IMV2Event] 通过 [trySend] 转发到 channel。
 */
class BizEventCallback(
    private val channel: SendChannel<IMV2Event>,
) : IMV2Callback<IMV2Event> {
    override fun onEvent(event: IMV2Event) {
        // trySend never suspends. If the channel is full or closed, the event is not delivered and
        // the result is ignored.
        channel.trySend(event)
    }
}
