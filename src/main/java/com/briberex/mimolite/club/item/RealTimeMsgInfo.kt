/*
 * Parcelable snapshot of a row's latest message: its text, unread count, display time and status.
 */
package com.briberex.mimolite.club.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealTimeMsgInfo(
    val message: CharSequence? = null,
    val unread: Int = 0,
    val displayTime: String = "",
    val msgStatus: Int = 0
) : Parcelable
