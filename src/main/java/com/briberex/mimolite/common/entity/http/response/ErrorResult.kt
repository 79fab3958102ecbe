/*
 * Server error payload with a numeric code and an optional message, Parcelable for passing between
 * Android components.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorResult(@SerializedName("iRet") val iRet: Int, @SerializedName("sMsg") val sMsg: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int is written before the string, and createFromParcel reads them in that same
        // order.
        dest.writeInt(iRet)
        dest.writeString(sMsg)
    }

    companion object CREATOR : Parcelable.Creator<ErrorResult> {
        override fun createFromParcel(parcel: Parcel): ErrorResult {
            return ErrorResult(parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ErrorResult?> {
            return arrayOfNulls(size)
        }
    }
}
