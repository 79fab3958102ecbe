/*
 * Gson-parsed record of one user's entry into a DApp, Parcelable so DAppRecentEnterInfo can embed
 * it. Its parcel layout is three strings followed by a long.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DAppRecentEnterUserInfo(
    val avatar: String?,
    val nickname: String?,
    @SerializedName("user_id") val userId: String?,
    val time: Long
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // This write order defines the layout createFromParcel reads back. Reordering one side
        // corrupts every field after it.
        writeString(avatar)
        writeString(nickname)
        writeString(userId)
        writeLong(time)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DAppRecentEnterUserInfo> {
            override fun newArray(size: Int) = arrayOfNulls<DAppRecentEnterUserInfo>(size)

            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // The three readString calls map positionally to avatar, nickname and userId, so
                // their order must match writeToParcel.
                DAppRecentEnterUserInfo(
                    readString(),
                    readString(),
                    readString(),
                    readLong()
                )
            }
        }
    }
}
