/*
 * Carries a club's TribeInfo and a role id as one Parcelable, writing tribeInfo and then roleId.
 */
package com.briberex.mimolite.club.ui.identitygroup.entity

import android.os.Parcel
import android.os.Parcelable

import com.briberex.mimolite.common.entity.http.response.TribeInfo

class IdGroupMemberPageData(
    val tribeInfo: TribeInfo, val roleId: String
): Parcelable {
    override fun describeContents(): Int { return 0; }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(tribeInfo, flags)
        out.writeString(roleId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdGroupMemberPageData> {
            // Reads must follow the write order in writeToParcel. roleId is written from a
            // non-null String, and the !! throws if the parcel holds null at that position.
            override fun createFromParcel(parcel: Parcel): IdGroupMemberPageData =
                IdGroupMemberPageData(
                    tribeInfo = parcel.readParcelable<TribeInfo>(IdGroupMemberPageData::class.java.classLoader) as TribeInfo,
                    roleId = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<IdGroupMemberPageData?> = arrayOfNulls(size)
        }
    }
}
