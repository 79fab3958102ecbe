/*
 * Describes one recommended DApp entry, which Gson fills from JSON and which travels between
 * components through a hand-written Parcelable. writeToParcel writes all fifteen properties in
 * constructor order, with the two booleans stored as 1 or 0 ints. createFromParcel reads them back
 * by position in that same order, so the two lists must always change together.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RecommDAppsList(
    @SerializedName("id")
    var id: String = "0",
    @SerializedName("dapp_id")
    var dappId: String? = "",
    @SerializedName("dapp_desc")
    var dappDesc: String = "",
    @SerializedName("dapp_logo")
    var dappLogo: String = "",
    @SerializedName("dapp_name")
    var dappName: String = "",
    @SerializedName("dapp_url")
    var dappUrl: String = "",
    @SerializedName("fullScreen")
    var fullScreen: Boolean = false,
    @SerializedName("ctime")
    val ctime: String = "",
    @SerializedName("is_del")
    val isDel: String = "",
    @SerializedName("is_official")
    val isOfficial: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @Transient
    var isSet: Boolean = false,
    @SerializedName("is_custom")
    var isCustom: String = "",
    @SerializedName("tribe_id")
    var tribeId: String = "",
    @Transient
    var mapId: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommDAppsList> =
            object : Parcelable.Creator<RecommDAppsList> {
                // Every string except dappId is asserted non-null with !!, so this throws if a
                // string slot in the parcel holds null. dappId is the only nullable property, and
                // a null value for it passes through unchanged.
                override fun createFromParcel(source: Parcel) = RecommDAppsList(
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<RecommDAppsList>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(id)
        writeString(dappId)
        writeString(dappDesc)
        writeString(dappLogo)
        writeString(dappName)
        writeString(dappUrl)
        writeInt((if (fullScreen) 1 else 0))
        writeString(ctime)
        writeString(isDel)
        writeString(isOfficial)
        writeString(userId)
        // isSet and mapId are @Transient, so Gson skips them. They are still written to the parcel
        // here, which means they survive parceling but come back at their defaults, false and
        // empty, after JSON parsing.
        writeInt((if (isSet) 1 else 0))
        writeString(isCustom)
        writeString(tribeId)
        writeString(mapId)
        Unit
    }
}
