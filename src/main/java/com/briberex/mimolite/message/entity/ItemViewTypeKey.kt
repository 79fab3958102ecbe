/*
 * A value key built from a message direction and an optional message type; two keys are equal when
 * both fields match.
 */
package com.briberex.mimolite.message.entity

import com.briberex.mimolite.sdk.im.constant.MsgDirection
import com.briberex.mimolite.sdk.im.constant.MsgType

data class ItemViewTypeKey(val msgDirection: MsgDirection, val msgType: MsgType?)
