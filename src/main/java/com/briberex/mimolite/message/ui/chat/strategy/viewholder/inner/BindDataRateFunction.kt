/*
 * Exposes a VideoV2 content's sizeRate as a Float through a no-argument function.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import com.briberex.mimolite.sdk.im.api.AbsContent

internal class BindDataRateFunction(private val content: AbsContent.VideoV2Content) : Function0<Float> {
    override fun invoke(): Float = content.sizeRate.toFloat()
}
