/*
 * Gson-parsed summary of recent entries into a DApp: a visitor list, a count and the DApp id. It
 * is Parcelable so it can be passed between Android components. writeToParcel and CREATOR must
 * read and write fields in the same order.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DAppRecentEnterInfo(
    @SerializedName("uinfo") val uInfo: List<DAppRecentEnterUserInfo>?,
    val count: Int,
    @SerializedName("dapp_id") val dAppId: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // A leading 0 or 1 marks a null or present list, so null survives the round trip as null
        // rather than empty.
        if (uInfo == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(uInfo.size)
            // Each user is written inline without its own null marker. For two users the parcel
            // holds 1, 2, user one, user two, count, dAppId.
            uInfo.forEach { it.writeToParcel(dest, flags) }
        }
        writeInt(count)
        writeString(dAppId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DAppRecentEnterInfo> {
            override fun newArray(size: Int) = arrayOfNulls<DAppRecentEnterInfo>(size)

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                val uInfo =
                    if (readInt() == 0) {
                        null
                    } else {
                        val uInfoSize = readInt()
                        ArrayList<DAppRecentEnterUserInfo>(uInfoSize).apply {
                            repeat(uInfoSize) {
                                add(DAppRecentEnterUserInfo.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                // Arguments are evaluated left to right, so count is read before dAppId, after the
                // list, as written.
                DAppRecentEnterInfo(
                    uInfo,
                    readInt(),
                    readString()
                )
            }
        }
    }
}
