/*
 * Holds one sent-item record that Gson fills from JSON, and moves it through an Android Parcel.
 * writeToParcel writes eleven values in constructor order, with status and type as ints and the
 * rest as strings. CREATOR.createFromParcel reads them back in that same order, so the two must
 * change together.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class SentItem(
    @SerializedName("content")
    val content: String,
    @SerializedName("ctime")
    val ctime: String,
    @SerializedName("entrance")
    val entrance: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("score")
    val score: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("token")
    val token: String,
    @SerializedName("type")
    val type: Int,
    @SerializedName("user_id")
    val userId: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        out.writeString(ctime)
        out.writeString(entrance)
        out.writeString(icon)
        out.writeString(id)
        out.writeString(orderNo)
        out.writeString(score)
        out.writeInt(status)
        out.writeString(token)
        out.writeInt(type)
        out.writeString(userId)
    }

    companion object CREATOR : Parcelable.Creator<SentItem> {

        /**
         * Arguments are read by position, matching writeToParcel. Every string is asserted with
         * !!, so a null in any string slot throws NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): SentItem = SentItem(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readString()!!
        )

        /**
         * Gives an array of the requested size filled with nulls, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<SentItem?> = arrayOfNulls(size)
    }
}
