/*
 * Holds a points, level and next-points triple read from JSON via the Gson field names, and passes
 * it between Android components as a Parcelable.
 */
package com.briberex.mimolite.common.entity.http.response.taskpoint

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PointModel(
    @SerializedName("Points")
    var points: Int = 0,
    @SerializedName("Level")
    var level: Int = 1,
    @SerializedName("NextPoints")
    var nextPoints: Int = 0,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three ints in constructor order, and createFromParcel reads them back in that
     * same order, so the two must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(points)
        out.writeInt(level)
        out.writeInt(nextPoints)
    }

    class Creator : Parcelable.Creator<PointModel> {
        override fun createFromParcel(parcel: Parcel): PointModel {
            return PointModel(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<PointModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
