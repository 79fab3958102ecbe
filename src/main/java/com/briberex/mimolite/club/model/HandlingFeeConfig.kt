/*
 * Pairs an optional map of fee entries keyed by string with a wallet string, read from JSON
 * through Gson and parcelled by hand. The map is written with a presence flag and a size, so a
 * null map and an empty map stay distinct across the parcel.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import com.google.gson.annotations.SerializedName

data class HandlingFeeConfig(
    @SerializedName("p_fee")
    val pFee: Map<String,String>?,
    @SerializedName("wallet")
    val wallet:String,
):Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a two-entry map writes 1, then 2, then key, value, key, value, while a null
        // map writes only 0.
        pFee?.let { pFee ->
            parcel.writeInt(1)
            parcel.writeInt(pFee.size)
            pFee.forEach {
                parcel.writeString(it.key)
                parcel.writeString(it.value)
            }
        } ?: parcel.writeInt(0)

        parcel.writeString(wallet)
    }

    companion object CREATOR : Parcelable.Creator<HandlingFeeConfig> {
        override fun createFromParcel(parcel: Parcel): HandlingFeeConfig {
            return HandlingFeeConfig(
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the entries in the order they were written.
                    LinkedHashMap<String, String>(size).apply {
                        repeat(size) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                },
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<HandlingFeeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
