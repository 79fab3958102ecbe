/*
 * Models three Parcelable levels, each with a level number, resource text, length in milliseconds
 * and a live enabled check. On is level -1 and always enabled with no end. Off is level 0 and
 * always disabled. Duration indexes minuteArray and stays enabled until its computed expiry
 * passes.
 */
package com.briberex.mimolite.common.entity

import android.os.Parcelable

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

import social.cyberflow.zapry.R

import unnamed.getString

sealed class DndUiLevel: Parcelable {
    @Parcelize
    object On : DndUiLevel() {
        override val level: Int
            get() = -1
        override val text: String
            get() = R.string.group_chat_disable.getString()
        override val durationInMs: Long
            get() = -1
        override val isDndEnabled: Boolean
            get() = true

        override fun toString(): String = "On"
    }

    @Parcelize
    data class Duration(override val level: Int): DndUiLevel() {

        @IgnoredOnParcel
        var expiredTick: Long

        init {
            // Because expiredTick is ignored on parcel, the constructor runs again when the object
            // is read back, restarting the period from that moment.
            expiredTick = System.currentTimeMillis() + durationInMs
        }

        @IgnoredOnParcel
        override val text: String
            get() = getText(level)

        @IgnoredOnParcel
        override val durationInMs: Long
            get() = getIntervalInMs(level)

        override val isDndEnabled: Boolean
            get() {
                val currentTick = System.currentTimeMillis()
                return currentTick < expiredTick
            }

        companion object {
            val minuteArray = arrayOf(
                15L,
                60L,
                180L,
                480L,
                1440L
            )

            private val textResArray = arrayOf(
                R.string.group_chat_disable_mins,
                R.string.group_chat_disable_one_hour,
                R.string.group_chat_disable_three_hour,
                R.string.group_chat_disable_eight_hour,
                R.string.group_chat_disable_twenty_four
            )

            private fun getIntervalInMs(level: Int): Long {
                // Level 1 gives 60 * 60 * 1000 = 3,600,000 ms; an out-of-range level gives 0, so
                // that Duration is already expired.
                return if(level >= 0 && level < minuteArray.size){
                    (minuteArray[level] * 60) * 1000
                }else{
                    0
                }
            }

            private fun getText(level: Int): String {
                // An out-of-range level yields empty text instead of throwing.
                return if(level >= 0 && level < textResArray.size) {
                    textResArray[level].getString()
                }else {
                    ""
                }
            }
        }
    }

    @Parcelize
    object Off : DndUiLevel() {
        /**
         * Off reports level 0, the same number as Duration(0), which means 15 minutes, so level
         * alone does not tell them apart.
         */
        override val level: Int
            get() = 0
        override val text: String
            get() = R.string.group_chat_enable_notifications.getString()
        override val durationInMs: Long
            get() = 0
        override val isDndEnabled: Boolean
            get() = false

        override fun toString(): String = "Off"
    }

    abstract val level: Int
    abstract val text: String
    abstract val durationInMs: Long
    abstract val isDndEnabled: Boolean
}
