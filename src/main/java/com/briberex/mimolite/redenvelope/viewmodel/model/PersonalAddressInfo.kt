/*
 * Holds one user's profile fields as Gson fills them from JSON keys such as mid_unique and
 * user_id, and lets Android pass them between components as a Parcelable. writeToParcel writes the
 * six strings in declaration order and then userId. CREATOR.createFromParcel reads them back in
 * exactly that order, so adding, removing or reordering a field means changing both sides
 * together.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PersonalAddressInfo(
    @SerializedName("address")
    val address: String? = null,
    @SerializedName("avatar")
    val avatar: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("mid_unique")
    val midUnique: String? = null,
    @SerializedName("nick")
    val nick: String? = null,
    @SerializedName("sex")
    val sex: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(avatar)
        parcel.writeString(desc)
        parcel.writeString(midUnique)
        parcel.writeString(nick)
        parcel.writeString(sex)
        // Presence flag followed by the value when set
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PersonalAddressInfo> {
        override fun createFromParcel(parcel: Parcel): PersonalAddressInfo {
            // Arguments are positional and follow the write order. The last expression reads the
            // flag first: 0 gives null without reading a value, and 1 reads the next int, so 1
            // followed by 42 gives userId 42.
            return PersonalAddressInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PersonalAddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
