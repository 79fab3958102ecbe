/*
 * Moves a club tag's name and id through an Android Parcel as two strings in a fixed order.
 */
package com.briberex.mimolite.common.entity.http.response.discover

import android.os.Parcel
import android.os.Parcelable

class ClubTag(val name: String, val id: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(id)
    }

    companion object CREATOR : Parcelable.Creator<ClubTag> {
        override fun createFromParcel(parcel: Parcel): ClubTag {
            // The read order must match writeToParcel, name first and then id; a null string read
            // back throws at !!.
            return ClubTag(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ClubTag?> {
            return arrayOfNulls(size)
        }
    }
}
