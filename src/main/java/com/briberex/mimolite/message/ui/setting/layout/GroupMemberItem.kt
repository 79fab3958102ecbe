/*
 * Defines the three kinds of cell in the group member grid, a member, an add action and a remove
 * action, as a sealed hierarchy so that an adapter can bind each kind to its own view. Each kind
 * is Parcelable: it writes its fields in a fixed order, and its CREATOR reads them back in the
 * same order. Each kind also supplies a DiffCallback that decides identity and content equality
 * when the list is diffed.
 */
package com.briberex.mimolite.message.ui.setting.layout

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import unnamed.ChatListItem
import unnamed.DiffCallback

sealed class GroupMemberItem : ChatListItem(), Parcelable {
    /**
     * Declared as a fun interface so a lambda can be passed wherever an OnMemberClick is expected.
     */
    fun interface OnMemberClick {
        fun onDismiss(uid: String)
    }

    class Member(
        val userId: String,
        val nick: String,
        val avatar: String,
        val status: String,
        val groupName: String
    ) : GroupMemberItem() {

        /** Told the member's uid when its cell is tapped; set by the screen that shows the grid. */
        var callback: OnMemberClick? = null

        /**
         * callback is not written, so a Member read back from a parcel has no callback until one
         * is set again.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(userId)
            out.writeString(nick)
            out.writeString(avatar)
            out.writeString(status)
            out.writeString(groupName)
        }

        override fun describeContents(): Int = 0

        override val differenceComparator: DiffCallback get() = object : DiffCallback {

            // Two entries are the same member when both are Member and share a userId. The type
            // check runs first, so the cast cannot fail.
            override fun isTheSame(other: ChatListItem) =
                ChatListItem.isSameType(this@Member, other) && userId == (other as Member).userId

            // Content equality compares the whole item with ==.
            override fun isContentTheSame(other: ChatListItem) = this@Member == other
        }

        companion object CREATOR : Parcelable.Creator<Member> {
            /**
             * Reads the five strings in the order writeToParcel wrote them. A null string throws
             * at the !!.
             */
            override fun createFromParcel(parcel: Parcel) = Member(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<Member>(size)
        }
    }

    class Add(val addAction: (() -> Unit)?) : GroupMemberItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The action must be Serializable or this cast throws. A null action is written as
            // null and comes back as null.
            out.writeSerializable(addAction as Serializable?)
        }

        override fun describeContents(): Int = 0

        override val differenceComparator: DiffCallback get() = object : DiffCallback {

            // Any two Add items count as the same entry, so the add cell keeps its identity across
            // updates.
            override fun isTheSame(other: ChatListItem) = ChatListItem.isSameType(this@Add, other)

            override fun isContentTheSame(other: ChatListItem) = this@Add == other
        }

        companion object CREATOR : Parcelable.Creator<Add> {
            override fun createFromParcel(parcel: Parcel) = Add(parcel.readSerializable() as (() -> Unit)?)

            override fun newArray(size: Int) = arrayOfNulls<Add>(size)
        }
    }

    class Remove(val removeAction: (() -> Unit)?) : GroupMemberItem() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Follows the same rule as Add: the action must be Serializable, and null passes
            // through.
            out.writeSerializable(removeAction as Serializable?)
        }

        override fun describeContents(): Int = 0

        override val differenceComparator: DiffCallback get() = object : DiffCallback {

            // Any two Remove items count as the same entry, just as with Add.
            override fun isTheSame(other: ChatListItem): Boolean = ChatListItem.isSameType(this@Remove, other)

            override fun isContentTheSame(other: ChatListItem): Boolean = this@Remove == other
        }

        companion object CREATOR : Parcelable.Creator<Remove> {
            override fun createFromParcel(parcel: Parcel) = Remove(parcel.readSerializable() as (() -> Unit)?)

            override fun newArray(size: Int) = arrayOfNulls<Remove>(size)
        }
    }
}
