/*
 * Holds club settings that kotlinx.serialization can serialize and that Android can pass between
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order: a
 * nullable string, then an int.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ClubConfig(
    val digitalUrl: String? = null,
    val numberLimit:Int =50
): Parcelable {
    companion object CREATOR : Parcelable.Creator<ClubConfig> {
        override fun createFromParcel(parcel: Parcel): ClubConfig {
            return ClubConfig(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClubConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(digitalUrl)
        parcel.writeInt(numberLimit)
    }

}
