/*
 * Describes one role with its colour ID, ID, name, member count and sort value, all held as
 * strings from JSON, and copies them through a Parcel in a fixed order that the Parcel constructor
 * must match.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.briberex.mimolite.club.repository.TribeManagerRepository
import com.google.gson.annotations.SerializedName

@Keep
data class RoleInfo(
    @SerializedName("color_id")
    val colorId: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("num")
    val num: String = "",
    @SerializedName("sort")
    val sort: String = ""
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    /**
     * Turns the stored colour ID into an Int colour by asking the shared TribeManagerRepository
     * instance, so the result depends on that repository rather than on this object alone.
     */
    fun getColor(): Int {
        //color_id
        return TribeManagerRepository.getInstance().getColorById(colorId)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(colorId)
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(num)
        parcel.writeString(sort)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoleInfo> {
        override fun createFromParcel(parcel: Parcel): RoleInfo {
            return RoleInfo(parcel)
        }

        override fun newArray(size: Int): Array<RoleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
