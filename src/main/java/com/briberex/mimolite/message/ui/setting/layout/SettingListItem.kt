/*
 * Models the rows of the settings and picker lists as one sealed type, so a single list can mix
 * dividers, placeholders, titles, letter headers, users, group members and clickable text. Each
 * row supplies a differenceComparator. Its isTheSame decides whether two rows are the same entry
 * by a key such as uid, title, letter or conversation type. Its isContentTheSame decides whether
 * that entry changed, mostly through data class equality. UserItem also carries the selection
 * flags that the checkbox binder reads, and a comparator that orders rows by letter.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.net.Uri
import com.briberex.mimolite.message.entity.GroupManagers
import com.briberex.mimolite.message.entity.MsgTarget
import com.briberex.mimolite.sdk.im.constant.ConversationType
import java.util.Comparator
import unnamed.ChatListItem
import unnamed.DiffCallback
import unnamed.HostDiffCallback

sealed class SettingListItem : ChatListItem() {

    object DividerItem : SettingListItem() {
        override val differenceComparator: DiffCallback
            get() = HostDiffCallback(this)
    }

    object PlaceholderItem : SettingListItem() {
        override val differenceComparator: DiffCallback
            get() = HostDiffCallback(this)
    }

    /**
     * checked and selectable are var so a row's selection can change without building a new item.
     * As constructor properties, they still take part in equals, copy and the content check below.
     */
    data class UserItem(
        val firstLetter: String = "",
        val uid: String,
        val nick: CharSequence,
        val avatar: Uri,
        val conversationType: ConversationType = ConversationType.PRIVATE,
        var checked: Boolean = false,
        val enabled: Boolean = true,
        var selectable: Boolean = true
    ) : SettingListItem() {
        /** The chat this row stands for, as pickers hand it on. */
        fun toMsgTarget() = MsgTarget(uid, conversationType, nick, avatar)

        /**
         * "@" rows sort before everything and "#" rows after everything; the rest compare their
         * letters as strings. Example: "@" < "A" < "B" < "#". Two rows with the same letter compare
         * as equal.
         */
        class UserItemComparator : Comparator<UserItem> {
            override fun compare(o1: UserItem, o2: UserItem): Int {
                if (o1.firstLetter == o2.firstLetter) {
                    return 0
                }
                // Plain string order is not enough here, since '#' (code 35) already sorts before
                // letters; these tests place it last. Example: 'B' vs '#' returns -1 here, while
                // '#' vs '@' skips this test and returns 1 below.
                if (o1.firstLetter == "@" || o2.firstLetter == "#") {
                    return -1
                }
                if (o1.firstLetter == "#" || o2.firstLetter == "@") {
                    return 1
                }
                // This is case-sensitive code order, so 'Z' (90) sorts before 'a' (97).
                return o1.firstLetter.compareTo(o2.firstLetter)
            }
        }

        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    // Same entry means same uid; a change of nick, avatar or checked then counts
                    // as a content change of that entry.
                    return isSameType(this@UserItem, other) && (other as UserItem)
                        .let { uid == it.uid }
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    // Data class equality compares every constructor field, so toggling checked
                    // makes the content differ.
                    return this@UserItem == other
                }
            }

        override fun toString(): String {
            return "UserItem(uid='$uid', nick='$nick' check=$checked)"
        }

    }

    data class ChatTypeTitleItem(val title: String) : SettingListItem() {
        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    // A title row is keyed by its text, so two titles with the same text count as
                    // one entry.
                    return isSameType(this@ChatTypeTitleItem, other)
                            && (other as ChatTypeTitleItem).let { title == it.title }
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@ChatTypeTitleItem == other
                }

            }
    }

    data class ExpandToShowMoreItem(
        val cType: ConversationType,
        val isExpanded: Boolean
    ) : SettingListItem() {

        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    // Keyed by conversation type only, so flipping isExpanded is a content change
                    // of the same row rather than a different row.
                    return isSameType(this@ExpandToShowMoreItem, other)
                            && (other as ExpandToShowMoreItem).let { cType == it.cType }
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@ExpandToShowMoreItem == other
                }

            }
    }

    class LetterHeaderItem(
        val firstLetter: String
    ) : SettingListItem() {
        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    return isSameType(this@LetterHeaderItem, other)
                            && (other as LetterHeaderItem).let { firstLetter == it.firstLetter }
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    // LetterHeaderItem is not a data class, so == here is reference equality. A
                    // new header with the same letter is the same entry, but its content matches
                    // only when it is the very same object.
                    return this@LetterHeaderItem == other
                }

            }
    }

    data class SimpleClickableTextItem(
        val text: String,
        val type: SimpleClickableTextType
    ) : SettingListItem() {
        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isTheSame(other: ChatListItem): Boolean {
                    // Keyed by text, so a change of type alone is a content change.
                    return isSameType(this@SimpleClickableTextItem, other)
                            && (other as SimpleClickableTextItem).let { text == it.text }
                }

                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@SimpleClickableTextItem == other
                }
            }
    }

    data class OperateGroupMemberItem(
        val firstLetter: String ="",
        val uid: String,
        val nick: CharSequence,
        val avatar: Uri,
        val isOwner: Boolean,
        val isAdmin: Boolean,
        val managers: GroupManagers?,
        var remark: String?
    ) : SettingListItem() {

        override val differenceComparator: DiffCallback
            get() = object : DiffCallback {
                override fun isContentTheSame(other: ChatListItem): Boolean {
                    return this@OperateGroupMemberItem == other
                }

                override fun isTheSame(other: ChatListItem): Boolean {
                    // Matched by uid; owner and admin flags, managers and remark are compared only
                    // through data class equality.
                    return isSameType(this@OperateGroupMemberItem, other)
                            && (other as OperateGroupMemberItem).let { uid == it.uid }
                }
            }

        override fun toString(): String {
            return "OperateGroupMemberItem(uid='$uid', nick='$nick')"
        }
    }
}
