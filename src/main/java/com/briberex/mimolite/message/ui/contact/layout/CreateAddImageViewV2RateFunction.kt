/*
 * Supplies an image content's size rate as a Float whenever this function object is invoked.
 */
package com.briberex.mimolite.message.ui.contact.layout

import com.briberex.mimolite.sdk.im.api.AbsContent

/**
 * 创建图片View -- v2 rate
 */
internal class CreateAddImageViewV2RateFunction(private val c: AbsContent.ImageV2Content) :
    () -> Float {
    override fun invoke(): Float {
        return c.sizeRate.toFloat()
    }
}
