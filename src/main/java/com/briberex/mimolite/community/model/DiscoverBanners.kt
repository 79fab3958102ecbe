/*
 * Wraps a list of banners as one DiscoverItem and parcels it as a count followed by each banner's
 * own fields.
 */
package com.briberex.mimolite.community.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.DiscoverItem

data class DiscoverBanners(
    val list: List<DiscoverBanner>
) : DiscoverItem(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoverBanners> = object :
            Parcelable.Creator<DiscoverBanners> {
            override fun createFromParcel(inParcel: Parcel): DiscoverBanners {
                // The leading int is the count written by writeToParcel. It also pre-sizes the
                // list, and a count of 0 gives an empty list.
                val size = inParcel.readInt()
                val resultList = ArrayList<DiscoverBanner>(size)
                for (i in 0 until size) {
                    // Each banner reads its fields from the current parcel position, so banners
                    // come back in the order they were written.
                    resultList.add(DiscoverBanner.CREATOR.createFromParcel(inParcel))
                }

                return DiscoverBanners(
                    resultList
                )
            }

            override fun newArray(size: Int): Array<DiscoverBanners?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Two banners, for example, write 2 and then six fields for each banner.
        out.writeInt(list.size)
        list.forEach { banner ->
            banner.writeToParcel(out, flags)
        }
    }
}
