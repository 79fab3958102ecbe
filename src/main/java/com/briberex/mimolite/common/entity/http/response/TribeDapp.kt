/*
 * Models the dapp attached to a tribe channel, mapping snake_case JSON keys to camelCase
 * properties and carrying the data across Android components as a Parcelable. TribeChannel nests
 * it inside its own parcel, and that class's presence flag decides whether these twelve strings
 * are read. writeToParcel and createFromParcel must therefore keep the same order.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to an empty string, so an instance can be built with no arguments; only
 * dappDesc and dappLogo may hold null.
 */
data class TribeDapp(
    @field:SerializedName("ctime") val ctime: String = "",
    @field:SerializedName("dapp_desc") val dappDesc: String? = "",
    @field:SerializedName("dapp_id") val dappId: String = "",
    @field:SerializedName("dapp_logo") val dappLogo: String? = "",
    @field:SerializedName("dapp_name") val dappName: String = "",
    @field:SerializedName("dapp_url") val dappUrl: String = "",
    @field:SerializedName("id") val id: String = "",
    @field:SerializedName("is_del") val isDel: String = "",
    @field:SerializedName("is_official") val isOfficial: String = "",
    @field:SerializedName("tb_mid") val tbMid: String = "",
    @field:SerializedName("user_id") val userId: String = "",
    @field:SerializedName("full_screen") val fullScreen: String = ""
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeDapp> = Creator()
    }

    class Creator : Parcelable.Creator<TribeDapp> {
        /**
         * Only the second and fourth reads, dappDesc and dappLogo, allow null; any other null
         * string makes !! throw.
         */
        override fun createFromParcel(source: Parcel) = TribeDapp(
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
        )

        override fun newArray(size: Int): Array<out TribeDapp?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes into the caller's parcel with no framing, so TribeChannel's reader continues right
     * after these twelve strings.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(ctime)
            writeString(dappDesc)
            writeString(dappId)
            writeString(dappLogo)
            writeString(dappName)
            writeString(dappUrl)
            writeString(id)
            writeString(isDel)
            writeString(isOfficial)
            writeString(tbMid)
            writeString(userId)
            writeString(fullScreen)
        }
    }
}
