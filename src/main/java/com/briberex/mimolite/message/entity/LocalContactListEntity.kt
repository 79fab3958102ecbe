/*
 * A parcelable contact entry for a chat list, holding the contact's uid, avatar, nickname,
 * conversation type and a keyword. Its comparator tells list diffing whether two entries are the
 * same contact and whether their data changed.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcelable

import com.briberex.mimolite.sdk.im.constant.ConversationType

import kotlinx.parcelize.Parcelize

import unnamed.ChatListItem
import unnamed.DiffCallback

@Parcelize
data class LocalContactListEntity(
    val uid: String,
    val avatar: String?,
    val nick: String,
    val conversationType: ConversationType,
    val keyword: String
) : ChatListItem(), Parcelable {

    override val differenceComparator: DiffCallback
        get() = object : DiffCallback {
            override fun isTheSame(other: ChatListItem): Boolean {
                // Checking the type before the cast makes items of another class compare as
                // different instead of throwing.
                if (!ChatListItem.isSameType(this@LocalContactListEntity, other)) return false
                other as LocalContactListEntity
                // Identity uses uid alone, so the same contact with a new nick or keyword is
                // updated in place.
                return other.uid == uid
            }

            override fun isContentTheSame(other: ChatListItem): Boolean {
                // Equality covers all five fields, including keyword, so a changed keyword alone
                // makes the content differ.
                return this@LocalContactListEntity == other
            }
        }
}
