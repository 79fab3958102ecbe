/*
 * Carries the member list and the IDs of members that may not be removed into
 * RemoveGroupMemberActivity through an intent. It uses a hand-written Parcelable layout: a member
 * count, each member in its own parcel form, then the string list.
 */
package com.briberex.mimolite.message.ui.setting

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem

class RemoveGroupMemberArgs(
    val members: List<GroupMemberItem.Member>,
    val cannotBeRemoved: List<String>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RemoveGroupMemberArgs> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any change to one side
         * must be mirrored on the other.
         */
        override fun createFromParcel(parcel: Parcel): RemoveGroupMemberArgs {
            val size = parcel.readInt()
            val members = ArrayList<GroupMemberItem.Member>(size)
            repeat(size) {
                members.add(GroupMemberItem.Member.CREATOR.createFromParcel(parcel))
            }
            return RemoveGroupMemberArgs(
                members = members,
                cannotBeRemoved = parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<RemoveGroupMemberArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(out, flags)
        }
        out.writeStringList(cannotBeRemoved)
    }
}
