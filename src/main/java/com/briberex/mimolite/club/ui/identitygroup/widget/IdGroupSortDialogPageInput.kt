/*
 * Parcelable holding a tribe id and a RoleInfo list. writeToParcel writes the id, then the role
 * count, then each role in order; PageInputCreator reads back in that same sequence, so the two
 * must change together.
 */
package com.briberex.mimolite.club.ui.identitygroup.widget

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.club.model.RoleInfo

class IdGroupSortDialogPageInput(
    val tribeId: String,
    val roles: List<RoleInfo>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tribeId)
        parcel.writeInt(roles.size)
        roles.forEach { role ->
            role.writeToParcel(parcel, flags)
        }
    }
    class PageInputCreator : Parcelable.Creator<IdGroupSortDialogPageInput> {
        override fun createFromParcel(parcel: Parcel): IdGroupSortDialogPageInput {
            val tribeId = parcel.readString()!!
            val count = parcel.readInt()
            val roles = ArrayList<RoleInfo>(count)
            repeat(count) {
                // Each role is read back-to-back using the count as the loop bound, e.g. a count
                // of 3 reads three RoleInfo records.
                roles += RoleInfo.CREATOR.createFromParcel(parcel)
            }
            return IdGroupSortDialogPageInput(tribeId, roles)
        }

        override fun newArray(size: Int): Array<IdGroupSortDialogPageInput?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdGroupSortDialogPageInput> = PageInputCreator()
    }
}
