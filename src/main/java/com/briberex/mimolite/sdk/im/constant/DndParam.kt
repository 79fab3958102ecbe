/*
 * Holds a conversation's reminder mode (all, @-mentions only, or none) plus an optional timed
 * DndDuration. It decides whether do-not-disturb is active now and maps the setting to a
 * DndUiLevel. Equality compares remindType and duration, and DndDuration's own equality looks only
 * at expireTick.
 */
package com.briberex.mimolite.sdk.im.constant

import androidx.annotation.Keep
import com.briberex.mimolite.common.entity.DndUiLevel
import kotlinx.serialization.Serializable
import unnamed.Logger2

@Keep
@Serializable
data class DndParam(
    val remindType: Int,
    val duration: DndDuration? = null
) {

    companion object {
        const val REMIND_TYPE_ALL = 0
        const val REMIND_TYPE_AT = 1
        const val REMIND_TYPE_NONE = 2
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DndParam) return false

        if (remindType != other.remindType) return false
        if (duration != other.duration) return false

        return true
    }

    override fun hashCode(): Int {
        var result = remindType.hashCode()
        result = 31 * result + (duration?.hashCode() ?: 0)
        return result
    }

    /**
     * A present duration alone decides the result and remindType is ignored. For example,
     * REMIND_TYPE_ALL with a future expireTick returns true, and REMIND_TYPE_NONE with a past
     * expireTick returns false.
     */
    fun isDndEnabledNow(): Boolean {
        return if (duration != null) {
            return duration.isDndEnabledNow()
        } else {
            remindType == REMIND_TYPE_NONE || remindType == REMIND_TYPE_AT
        }
    }

    /**
     * Unlike isDndEnabledNow, an expired duration falls back to remindType here. So REMIND_TYPE_AT
     * with a past expireTick yields On, while isDndEnabledNow returns false. A missing uiLevel
     * becomes level -1.
     */
    fun toDndUiLevel(): DndUiLevel {
        val result = if (duration != null && duration.isDndEnabledNow()) {
            DndUiLevel.Duration(duration.uiLevel ?: -1).also {
                it.expiredTick = duration.expireTick
            }
        } else {
            if (remindType == REMIND_TYPE_AT || remindType == REMIND_TYPE_NONE) {
                DndUiLevel.On
            } else {
                DndUiLevel.Off
            }
        }
        Logger2.log("DndParam", "toDndUiLevel $duration $result")
        return result
    }
}
