/*
 * Holds whether a join request passed, where null means no answer was given. The nullable Boolean
 * is parcelled as a presence int, followed only when present by a 1 or 0.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JoinResult(
    /**
     * 是否通过
     */
    @SerializedName("is_pass")
    val isPass:Boolean? = null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val isPass = isPass
        if (isPass == null) {
            parcel.writeInt(0)
        } else {

            parcel.writeInt(1)
            parcel.writeInt(if (isPass) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<JoinResult> {
        override fun createFromParcel(parcel: Parcel): JoinResult {
            // The presence int is read first, so 1 then 0 gives false and a lone 0 gives null.
            return JoinResult(if (parcel.readInt() == 0) null else parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<JoinResult?> {
            return arrayOfNulls(size)
        }
    }

}
