package com.briberex.mimolite.message.ui.contact

import android.os.Parcelable
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.message.entity.ShareToChatContentEntity
import kotlinx.parcelize.Parcelize

sealed class MsgTargetSelectMode : Parcelable {
    @Parcelize
    class MultiSelect(
        val alwaysChecked: List<MsgTarget> = emptyList(),
        val limit: Int = 1,
        val selectable: Boolean = false,
        val checked: List<MsgTarget> = emptyList(),
    ) : MsgTargetSelectMode() {
        override fun isSelectable() = selectable
    }

    @Parcelize
    class Click(
        val selectable: Boolean = false,
        val content: ShareToChatContentEntity? = null,
        val multiSelect : Boolean = true
    ) : MsgTargetSelectMode() {
        override fun isSelectable() = selectable
    }

    abstract fun isSelectable(): Boolean
}
