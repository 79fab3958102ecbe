/*
 * Carries a group id, a list of group members and a has-more flag between Android components as a
 * Parcelable. writeToParcel writes the id, then the member count, then each member through its own
 * writeToParcel, and finally the flag as 1 or 0. ArgsCreator reads the same fields in the same
 * order, so the two methods must change together.
 */
package com.briberex.mimolite.message.ui.setting

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.message.ui.setting.layout.GroupMemberItem

class MoreGroupMemberArgs(
    val yxGroupId: String,
    val members: List<GroupMemberItem.Member>,
    val hasMore: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MoreGroupMemberArgs> = ArgsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(yxGroupId)
        out.writeInt(members.size)
        for (member in members) {
            member.writeToParcel(out, flags)
        }
        out.writeInt(if (hasMore) 1 else 0)
    }

    class ArgsCreator : Parcelable.Creator<MoreGroupMemberArgs> {
        override fun createFromParcel(source: Parcel): MoreGroupMemberArgs {
            val groupId = source.readString()
            val size = source.readInt()
            // The count written before the members sizes the list and sets how many member records
            // are read before the flag.
            val members = ArrayList<GroupMemberItem.Member>(size)
            repeat(size) {
                members.add(GroupMemberItem.Member.CREATOR.createFromParcel(source))
            }

            // A null id read from the parcel throws at the non-null assertion.
            return MoreGroupMemberArgs(
                groupId!!,
                members,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MoreGroupMemberArgs?> {
            return arrayOfNulls(size)
        }
    }
}
