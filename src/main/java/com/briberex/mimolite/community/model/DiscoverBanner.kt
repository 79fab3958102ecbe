/*
 * Holds the six values of one banner and makes them Parcelable. writeToParcel writes thumbnail,
 * src, type, jumpUrl and then the two flags, and createFromParcel reads them back in that same
 * order, so the two must always change together.
 */
package com.briberex.mimolite.community.model

import android.os.Parcel
import android.os.Parcelable

data class DiscoverBanner(
    val thumbnail: String,
    val src: String,
    val type: Int,
    val jumpUrl: String,
    val isSrcVideo: Boolean,
    val isScoreBanner: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<DiscoverBanner> = object :
            Parcelable.Creator<DiscoverBanner> {
            override fun createFromParcel(inParcel: Parcel): DiscoverBanner {
                // The three strings are read with !!, so a null string in the parcel throws
                // instead of building a banner.
                return DiscoverBanner(
                    inParcel.readString()!!,
                    inParcel.readString()!!,
                    inParcel.readInt(),
                    inParcel.readString()!!,
                    inParcel.readInt() != 0,
                    inParcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<DiscoverBanner?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(thumbnail)
        out.writeString(src)
        out.writeInt(type)
        out.writeString(jumpUrl)
        // Booleans travel as ints: true writes 1, and any nonzero int reads back as true.
        out.writeInt(if(isSrcVideo) 1 else 0)
        out.writeInt(if(isScoreBanner) 1 else 0)
    }
}
