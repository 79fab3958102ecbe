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
        /** The form the member pickers call: [members] stay checked, at least [minCount] picks ([limit], as the pickers read it). */
        constructor(minCount: Int, maxCount: Int, members: List<MsgTarget>, contactEnabled: Boolean) :
            this(alwaysChecked = members, limit = minCount, selectable = contactEnabled)

        override fun isSelectable() = selectable
    }

    @Parcelize
    class Click(
        val selectable: Boolean = false,
        val content: ShareToChatContentEntity? = null,
        val multiSelect : Boolean = true,
        /** The conversation types offered, one bit each (1 private, 4 group). */
        val includeConversationTypes: Int = 5,
    ) : MsgTargetSelectMode() {
        /** The form the share/forward callers use: [content] to share, offered [includeConversationTypes]. */
        constructor(content: ShareToChatContentEntity?, includeConversationTypes: Int) :
            this(content = content, multiSelect = true, includeConversationTypes = includeConversationTypes)

        override fun isSelectable() = selectable
    }

    abstract fun isSelectable(): Boolean
}
