/*
 * Parcels a list of MsgTarget as a count followed by each target's fields written inline, with no
 * per-item class header.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcel
import android.os.Parcelable

class MsgTargets(val list: List<MsgTarget>) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString() = "MsgTargets(list=$list)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.size)
        list.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MsgTargets> {
        override fun createFromParcel(p: Parcel): MsgTargets {
            val size= p.readInt()
            ArrayList<MsgTarget>(size).run {
                // The count read first sizes both the list and the loop, and each item is read
                // with MsgTarget.CREATOR directly to match the inline writes.
                repeat(size){
                    this += MsgTarget.CREATOR.createFromParcel(p)
                }
                return MsgTargets(this)
            }
        }

        override fun newArray(size: Int)= arrayOfNulls<MsgTargets>(size)
    }
}
