/*
 * Reads the mimoColorGreen1 attribute from the theme of the holder's root view on each call, and
 * yields 0 when the theme leaves the attribute unset.
 */
package com.briberex.mimolite.message.ui.chat.strategy.viewholder.delegate

import social.cyberflow.zapry.R

/**
 * Resolves the mimoColorGreen1 theme color from the holder's context.
 */
private class GroupIntroductionColorProvider(
    private val holder: GroupIntroductionDelegate.GroupIntroductionVH
) : Function0<Int> {
    override fun invoke(): Int {
        val arr =
            holder.binding.root.context.obtainStyledAttributes(
                intArrayOf(R.attr.mimoColorGreen1)
            )
        val color = arr.getColor(0, 0)
        // TypedArray instances are pooled, so recycling after reading returns this one for reuse;
        // it must not be used after this point.
        arr.recycle()
        return color
    }
}
