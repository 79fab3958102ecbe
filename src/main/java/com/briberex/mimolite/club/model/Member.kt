/*
 * Holds a user's avatar, nick and user ID, filled from JSON under the serialized names, and
 * flattens them into an Android Parcel and back.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Member(
    @SerializedName("avatar")
    val avatar: String = "",
    @SerializedName("nick")
    val nick: String = "",
    @SerializedName("user_id")
    val userId: String = ""
) : Parcelable {
    /**
     * Reads the three strings in the order writeToParcel writes them; each is asserted non-null,
     * which holds because the written properties can never be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nick)
        parcel.writeString(userId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Member> {
        override fun createFromParcel(parcel: Parcel): Member {
            return Member(parcel)
        }

        override fun newArray(size: Int): Array<Member?> {
            return arrayOfNulls(size)
        }
    }
}
