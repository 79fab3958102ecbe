/*
 * Packs a list of club tags into a Parcel as a size prefix followed by each tag, and rebuilds the
 * list by reading that many tags through ClubTag's creator.
 */
package com.briberex.mimolite.common.entity.http.response.discover

import android.os.Parcel
import android.os.Parcelable

class ClubTags(val list: List<ClubTag>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count goes first so that the reader knows how many tags follow.
        dest.writeInt(list.size)
        list.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ClubTags> {
        override fun createFromParcel(parcel: Parcel): ClubTags {
            val size = parcel.readInt()
            val list = ArrayList<ClubTag>(size)
            repeat(size) { list.add(ClubTag.createFromParcel(parcel)) }
            return ClubTags(list)
        }

        override fun newArray(size: Int): Array<ClubTags?> {
            return arrayOfNulls(size)
        }
    }
}
