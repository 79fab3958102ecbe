/*
 * Carries a share code with an optional expiry, code type and tb_mid value, filled from JSON and
 * passed between components as a Parcelable. A Parcel cannot write a null Long or Int directly. So
 * writeToParcel puts a flag int before each of those two fields, and Creator checks that flag
 * before it reads the value.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ShareCodeInfo(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("expire_time")
    val expireTime: Long? = null,
    @SerializedName("qrcode_type")
    val qrcodeType: Int? = null,
    @SerializedName("tb_mid")
    val tbMid: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        // a leading 0 marks a null value, 1 a present one
        if (expireTime==null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(expireTime)
        }
        if (qrcodeType==null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(qrcodeType)
        }
        dest.writeString(tbMid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ShareCodeInfo> {
        /**
         * The arguments are evaluated left to right, which matches the write order. For expireTime
         * null and qrcodeType 2, the Parcel holds code, 0, 1, 2, tbMid, so no long is read.
         */
        override fun createFromParcel(parcel: Parcel): ShareCodeInfo {
            return ShareCodeInfo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ShareCodeInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCodeInfo> = Creator()
    }
}
