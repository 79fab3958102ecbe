/*
 * Wraps a nullable list of RedBagConfigItemModel entries parsed from the JSON key list. It parcels
 * the list by handing each item to the item's own writeToParcel and CREATOR, so this layout
 * depends on the item format.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedBagConfig(
    @SerializedName("list")
    val list: List<RedBagConfigItemModel>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag, then size and items when the list is set
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (model in list) {
                // Items are written inline with no per-item flag or class name, so the reader must
                // already know the element type.
                model.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedBagConfig> {
        override fun createFromParcel(parcel: Parcel): RedBagConfig {
            val list: ArrayList<RedBagConfigItemModel>?
            if (parcel.readInt() == 0) {
                list = null
            } else {
                val size = parcel.readInt()
                // Capacity comes from the written size, and an empty list, written as 1 then 0,
                // reads back as an empty list rather than null.
                list = ArrayList(size)
                repeat(size) {
                    list.add(RedBagConfigItemModel.CREATOR.createFromParcel(parcel))
                }
            }
            return RedBagConfig(list)
        }

        override fun newArray(size: Int): Array<RedBagConfig?> {
            return arrayOfNulls(size)
        }
    }
}
