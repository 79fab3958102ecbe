/*
 * Turns a private-chat mute toggle into a setConversationDnd call and returns its Boolean result.
 */
package com.briberex.mimolite.sdk.im.huanxin

import com.briberex.mimolite.sdk.im.constant.ConversationType
import com.briberex.mimolite.sdk.im.constant.DndParam

/**
 * Unlike the group variant, noPush true sends DndParam(2) here; false still sends DndParam(0).
 */
internal suspend fun HuanXinWrapper.applyUserPushSetting(noPush: Boolean, first: String): Boolean = setConversationDnd(
    ConversationType.PRIVATE,
    first,
    if (noPush) DndParam(2) else DndParam(0),
)
