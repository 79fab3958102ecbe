/*
 * A parcelable chat-list entry for one conversation, given by its type, id and name. Its
 * comparator tells list diffing two things: whether two entries are the same conversation, and
 * whether their shown data changed.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcelable

import com.briberex.mimolite.sdk.im.constant.ConversationType

import kotlinx.parcelize.Parcelize

import unnamed.ChatListItem
import unnamed.DiffCallback

@Parcelize
data class ChatHistoryItemEntity(
    val conversationType: ConversationType,
    val conversationId: String,
    val conversationName: String
) : ChatListItem(), Parcelable {

    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                // The type check comes before the cast, so comparing against another kind of list
                // item returns false instead of throwing.
                if (!ChatListItem.isSameType(this@ChatHistoryItemEntity, other)) return false
                other as ChatHistoryItemEntity
                // Identity uses only conversationId, so a renamed conversation counts as the same
                // item with changed content.
                return other.conversationId == conversationId
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                // Data class equality compares all three fields.
                return this@ChatHistoryItemEntity == other
            }
        }
}
