/*
 * Shared lambda that sets the given message's status to MsgStatus.FAIL in place.
 */
package com.briberex.mimolite.message.manager

import com.briberex.mimolite.sdk.im.api.AbsMessage
import com.briberex.mimolite.sdk.im.constant.MsgStatus

@Suppress("SpellCheckingInspection")
val MarkAsFailed: (m: AbsMessage) -> Unit = { m -> m.status = MsgStatus.FAIL }
