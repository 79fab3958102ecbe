/*
 * Holds an avatar string and a nullable st number parsed from JSON by Gson, and makes them
 * Parcelable. writeToParcel and AvatarInfoCreator must keep the same field order: avatar first,
 * then a presence flag for st, then st itself.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AvatarInfo(
    @SerializedName("st")
    val st: Int? = 0,
    @SerializedName("avatar")
    val avatar: String? = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Hash and text list avatar before st, unlike the constructor order.
    override fun hashCode(): Int {
        return (avatar?.hashCode() ?: 0) * 31 + (st?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "AvatarInfo(avatar=$avatar, st=$st)"
    }

    /**
     * A null st is written as a single 0, and a value is written as 1 followed by the value, so
     * avatar "a" with st=5 gives "a", 1, 5.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(avatar)
        st?.let { value ->
            out.writeInt(1)
            out.writeInt(value)
        } ?: out.writeInt(0)
    }

    class AvatarInfoCreator : Parcelable.Creator<AvatarInfo> {
        override fun createFromParcel(parcel: Parcel): AvatarInfo? {
            return AvatarInfo(
                avatar = parcel.readString(),
                st = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AvatarInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AvatarInfo> = AvatarInfoCreator()
    }
}
