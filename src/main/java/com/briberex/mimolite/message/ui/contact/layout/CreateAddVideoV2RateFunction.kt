/*
 * Supplies a shared video entity's size rate as a Float, read again on each invocation.
 */
package com.briberex.mimolite.message.ui.contact.layout

import com.briberex.mimolite.message.entity.ShareToChatContentEntity

/**
 * 创建视频示图 -- v2 rate
 */
internal class CreateAddVideoV2RateFunction(private val e: ShareToChatContentEntity.VideoV2) :
    () -> Float {
    override fun invoke(): Float {
        return e.sizeRate.toFloat()
    }
}
