package com.briberex.mimolite.sdk.im.constant

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * dnd 持久化需要的信息
 * @property expireTick Long
 * @property uiLevel Int?
 * @constructor
 */
@Keep
@Serializable
data class DndDuration(
    val expireTick: Long,
    val uiLevel: Int? = null,
    @Transient
    val dndMinutes: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false
        other as DndDuration
        if (expireTick != other.expireTick) return false
        return true
    }

    override fun hashCode(): Int {
        return expireTick.hashCode()
    }

    //dnd是否生效
    fun isDndEnabledNow(): Boolean =
        System.currentTimeMillis() < expireTick

    companion object {
        /** Silence for the length of the settings screen's [level] (a DndUiLevel.Duration), from now. */
        fun fromLevel(level: Int): DndDuration {
            val length = com.briberex.mimolite.common.entity.DndUiLevel.Duration(level).durationInMs
            return DndDuration(System.currentTimeMillis() + length, level, (length / 60_000L).toInt())
        }
    }
}
