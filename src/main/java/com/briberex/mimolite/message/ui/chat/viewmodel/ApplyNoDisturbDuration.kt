package com.briberex.mimolite.message.ui.chat.viewmodel

import com.briberex.mimolite.sdk.im.constant.DndParam
import kotlinx.coroutines.delay

/**
 * A timed do-not-disturb: the state shows the time left (ms) each second until it runs out, then
 * 0 (off).
 */
internal suspend fun ConversationViewModel.applyNoDisturbDuration(dndParam: DndParam) {
    val expireTick = dndParam.duration?.expireTick ?: 0L
    while (true) {
        val left = expireTick - System.currentTimeMillis()
        if (left <= 0) break
        mutableNoDisturbState.value = left
        delay(minOf(left, 1000L))
    }
    mutableNoDisturbState.value = 0L
}
