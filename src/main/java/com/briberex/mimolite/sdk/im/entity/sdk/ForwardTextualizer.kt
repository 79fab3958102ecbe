/*
 * Supplies the default message-to-text function, which returns each message's digestForDisplay.
 */
package com.briberex.mimolite.sdk.im.entity.sdk

import com.briberex.mimolite.sdk.im.api.AbsMessage

fun defaultForwardTextualizer(): (AbsMessage) -> String = { it.digestForDisplay }
