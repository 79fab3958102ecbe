/*
 * Returns 150dp in pixels divided by finalRatio, rounded; 300px at ratio 1.5 gives 200.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.inner

import kotlin.math.roundToInt
import unnamed.DimenUtil

private class TopicCardLeftVHHeightProvider(
    private val finalRatio: Float
) : Function0<Int> {
    override fun invoke(): Int = (DimenUtil.dpToPx(150) / this.finalRatio).roundToInt()
}
