/*
 * Carries the three identifiers of the room being renamed through a Parcel.
 */
package com.briberex.mimolite.club.ui.roomsetting.widget

import android.os.Parcel
import android.os.Parcelable

class RoomNamePageArgs(
    val tribeId: String,
    val tribeGroupId: String,
    val tribeRoomId: String
) :
    Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written in the order tribeId, tribeGroupId, tribeRoomId; createFromParcel reads them
        // back in that same order.
        parcel.writeString(tribeId)
        parcel.writeString(tribeGroupId)
        parcel.writeString(tribeRoomId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RoomNamePageArgs> {
        override fun createFromParcel(parcel: Parcel): RoomNamePageArgs {
            // Each read uses !!, which holds because all three fields are non-null and are always
            // written.
            return RoomNamePageArgs(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RoomNamePageArgs?> {
            return arrayOfNulls(size)
        }
    }
}
