/*
 * Wraps a tribe community's statistics response and makes its data Parcelable, so it can be passed
 * through an Intent or Bundle.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.os.Parcel
import android.os.Parcelable

import com.briberex.mimolite.common.entity.http.response.BaseResponse

import com.google.gson.annotations.SerializedName

class TribeCommunityStatisticsResponse : BaseResponse() {
    val data: TribeCommunityData? = null

    class TribeCommunityData(
        val total: Int = 1,
        val participate: Int = 1,
        var name: String,
        @SerializedName("bg_img")
        var bgImg: String? = null,
        @SerializedName("is_pub")
        var isPub: Int = 1//0:隐藏;  1:提醒
    ) : Parcelable {

        /**
         * Named CREATOR so the companion becomes the static field Android looks up when
         * unparceling.
         */
        companion object CREATOR : Parcelable.Creator<TribeCommunityData> {
            /**
             * Reads fields in the exact order writeToParcel writes them: total, participate, name,
             * bgImg, isPub. Reordering either side corrupts every later value.
             */
            override fun createFromParcel(parcel: Parcel): TribeCommunityData {
                return TribeCommunityData(
                    total = parcel.readInt(),
                    participate = parcel.readInt(),
                    name = parcel.readString()!!,
                    bgImg = parcel.readString(),
                    isPub = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<TribeCommunityData?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * 0 means the parcel carries no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(total)
            parcel.writeInt(participate)
            parcel.writeString(name)
            parcel.writeString(bgImg)
            parcel.writeInt(isPub)
        }
    }
}
