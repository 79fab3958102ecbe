/*
 * Describes one configuration entry that pairs a nullable wallet string with an integer chainCode,
 * read from the JSON keys wallet and chainCode and parcelled as a string then an int.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedBagConfigItemModel(
    @SerializedName("wallet")
    val wallet: String?,
    @SerializedName("chainCode")
    var chainCode: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wallet)
        parcel.writeInt(chainCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedBagConfigItemModel> {
        override fun createFromParcel(parcel: Parcel): RedBagConfigItemModel {
            // Reads wallet then chainCode in the order writeToParcel wrote them; RedBagConfig
            // calls this once per list item on the same parcel.
            return RedBagConfigItemModel(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<RedBagConfigItemModel?> {
            return arrayOfNulls(size)
        }
    }
}
