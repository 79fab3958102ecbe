/*
 * Bundles the page mode and the club's TribeInfo into one Parcelable. The mode goes through
 * writeParcelable, which stores its concrete class name, so readParcelable later finds the CREATOR
 * of Create, Edit or AllMembers and rebuilds the right variant.
 */
package com.briberex.mimolite.club.ui.identitygroup.entity

import android.os.Parcel
import android.os.Parcelable

import com.briberex.mimolite.common.entity.http.response.TribeInfo

class SetIdGroupPermissionPageData(
    val mode: SetPermissionPageMode, val tribeInfo: TribeInfo
): Parcelable {
    override fun describeContents(): Int { return 0; }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(mode, flags)
        out.writeParcelable(tribeInfo, flags)
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetIdGroupPermissionPageData> {
            // Fields are read back in the order writeToParcel wrote them: mode first, then
            // tribeInfo. Swapping either side would hand the wrong bytes to each CREATOR.
            override fun createFromParcel(parcel: Parcel): SetIdGroupPermissionPageData =
                SetIdGroupPermissionPageData(
                    parcel.readParcelable<SetPermissionPageMode>(SetIdGroupPermissionPageData::class.java.classLoader) as SetPermissionPageMode,
                    parcel.readParcelable<TribeInfo>(SetIdGroupPermissionPageData::class.java.classLoader) as TribeInfo,
                )

            override fun newArray(size: Int): Array<SetIdGroupPermissionPageData?> = arrayOfNulls(size)
        }
    }
}
