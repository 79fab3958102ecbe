/*
 * Defines how the friend list behaves: Click for single taps, or MultiSelect for picking message
 * targets. isSelectable controls whether the fragment's title bar is shown.
 */
package com.briberex.mimolite.message.ui.contact

import android.os.Parcelable
import com.briberex.mimolite.message.entity.MsgTarget
import kotlinx.parcelize.Parcelize

/**
 * The mode travels in fragment arguments, so every subtype must stay Parcelable.
 */
sealed class FriendListMode : Parcelable {
    abstract fun isSelectable(): Boolean

    @Parcelize
    data class Click(
        val selectable: Boolean = true
    ) : FriendListMode() {
        override fun isSelectable(): Boolean {
            return selectable
        }
    }

    /**
     * The fragment treats maxCount as the smallest selection size that enables Done, and it caps
     * selections separately at nine.
     */
    @Parcelize
    data class MultiSelect(
        val alwaysChecked: List<MsgTarget> = emptyList(),
        val maxCount: Int = 1,
        val checked: List<MsgTarget> = emptyList(),
        val selectable: Boolean = true
    ) : FriendListMode() {
        override fun isSelectable(): Boolean {
            return selectable
        }
    }
}
