/*
 * Turns a group mute toggle into a setConversationDnd call on the wrapper and returns that call's
 * Boolean result.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam

/**
 * first is passed through unchanged; noPush true gives DndParam(1), false gives DndParam(0).
 */
internal suspend fun HuanXinWrapper.applyGroupPushSetting(noPush: Boolean, first: String): Boolean = setConversationDnd(
    ConversationType.GROUP,
    first,
    if (noPush) DndParam(1) else DndParam(0),
)
