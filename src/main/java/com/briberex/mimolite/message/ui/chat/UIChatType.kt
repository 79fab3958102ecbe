/*
 * Describes which kind of chat a screen shows and maps it to the SDK ConversationType and a group
 * flag. Private and Group are stateless singletons, TribeRoom also carries the tribe's
 * ConversationInfo, and @Parcelize generates the parcel code for all three.
 */
package com.briberex.mimolite.message.ui.chat

import android.os.Parcelable
import com.briberex.mimolite.common.entity.ConversationInfo
import com.briberex.mimolite.sdk.im.constant.ConversationType
import kotlinx.parcelize.Parcelize

sealed class UIChatType : Parcelable {
    abstract fun getConversationType(): ConversationType
    abstract val isGroup: Boolean

    @Parcelize
    object Private : UIChatType() {
        override fun getConversationType(): ConversationType = ConversationType.PRIVATE
        override val isGroup: Boolean
            get() = false
    }

    @Parcelize
    object Group : UIChatType() {
        override fun getConversationType(): ConversationType = ConversationType.GROUP
        override val isGroup: Boolean
            get() = true
    }

    @Parcelize
    data class TribeRoom(val tribeInfo: ConversationInfo.Tribe) : UIChatType() {
        override fun getConversationType(): ConversationType = ConversationType.GROUP
        override val isGroup: Boolean
            get() = true
    }

}
