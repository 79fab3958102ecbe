/*
 * Returns the image content's sizeRate as a Float, read anew on every invocation.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import com.briberex.mimolite.sdk.im.api.AbsContent

internal class ImageBindDataRateFunction(private val content: AbsContent.ImageV2Content) : () -> Float {
    override fun invoke(): Float {
        return content.sizeRate.toFloat()
    }
}
