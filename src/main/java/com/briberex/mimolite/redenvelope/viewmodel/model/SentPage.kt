/*
 * A page of sent items with a total count and a page count, read from JSON by its Gson field names
 * and passed between Android components as a Parcelable. writeToParcel and CREATOR must keep the
 * same field order: count, then a list-present flag, then the size and each item, then pages.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SentPage(
    @SerializedName("count")
    val count: Int,
    @SerializedName("list")
    val list: List<SentItem>?,
    @SerializedName("pages")
    val pages: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        // A null list is written as flag 0 with no size, so reading it back gives null rather than
        // an empty list.
        if (list == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (item in list) {
                item.writeToParcel(out, flags)
            }
        }
        out.writeInt(pages)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SentPage> = object : Parcelable.Creator<SentPage> {
            override fun newArray(size: Int): Array<SentPage?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SentPage {
                val count = parcel.readInt()
                var list: ArrayList<SentItem>? = null
                // Any nonzero flag means a size and that many items follow, each read by
                // SentItem.CREATOR in the order they were written.
                if (parcel.readInt() != 0) {
                    list = ArrayList()
                    var i = 0
                    val length = parcel.readInt()
                    while (i != length) {
                        list.add(SentItem.CREATOR.createFromParcel(parcel))
                        i++
                    }
                }
                return SentPage(count, list, parcel.readInt())
            }
        }
    }
}
