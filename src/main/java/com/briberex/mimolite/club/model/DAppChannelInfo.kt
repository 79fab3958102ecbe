/*
 * Carries the identifiers and four access flags of a DApp channel, parcelled as two strings
 * followed by four ints. Each Boolean is written as 1 or 0 and read back as nonzero-means-true, in
 * the same order it was written.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable

/**
 * dapp频道信息
 *
 * @property tribeId String
 * @property mapId String
 * @property hasRoomAccess Boolean
 * @property isCustomDApp Boolean
 * @property isMyCreatedDApp Boolean
 * @property isMaster Boolean
 */
data class DAppChannelInfo(
    val tribeId: String,
    val mapId: String,
    val hasRoomAccess: Boolean,
    val isCustomDApp:Boolean,
    val isMyCreatedDApp: Boolean,
    val isMaster: Boolean,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<DAppChannelInfo> {
        override fun createFromParcel(parcel: Parcel): DAppChannelInfo {
            return DAppChannelInfo(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }
        override fun newArray(size: Int): Array<DAppChannelInfo?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tribeId)
        parcel.writeString(mapId)
        // The order of these flags must match the reading order in createFromParcel.
        parcel.writeInt(if(hasRoomAccess) 1 else 0)
        parcel.writeInt(if(isCustomDApp) 1 else 0)
        parcel.writeInt(if(isMyCreatedDApp) 1 else 0)
        parcel.writeInt(if(isMaster) 1 else 0)
    }
}
