/*
 * Holds one tribe record from an HTTP reply and lets Android pass it between components as a
 * Parcel. writeToParcel writes the fields in a fixed order, and the secondary constructor reads
 * them back in exactly that order, so adding or reordering a field means changing both together.
 * Android rebuilds instances through CREATOR. Nullable nested objects and lists are marked by a 0
 * or 1 flag so the reader knows whether a value follows.
 */
package com.briberex.mimolite.common.entity.http.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class TribeInfo(
    val id: String,
    var name: String,
    var avatar: String,
    var desc: String,
    val bg: String,
    val is_del: Int,
    val in_club: Int,
    val user_count: Int,
    val nickname: String?,
    val dname: String,
    var is_verify: Int,
    var is_search: Int,
    var is_query: Int,
    val show_stat: Int,
    val type: Int,
    val notify: Int,
    val zones: List<TribeZone>?,
    val accessList: TribeAccessList?,
    val dynamic: List<TribeDynamic>?,
    val dapp: TribeDapp?,
    val selected : Boolean,
) : Parcelable {
    // Optional values are stored as a presence flag followed by the value (lists: size, then items)
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<TribeZone>().createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else parcelableCreator<TribeAccessList>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { TribeDynamic.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else TribeDapp.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
    )

    /**
     * True only when accessList is present and its is_master equals 1; a null accessList or any
     * other value gives false.
     */
    fun isMaster(): Boolean {
        return accessList?.is_master == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(avatar)
        parcel.writeString(desc)
        parcel.writeString(bg)
        parcel.writeInt(is_del)
        parcel.writeInt(in_club)
        parcel.writeInt(user_count)
        // nickname is the only string read back without !!, so it alone may be null after a round
        // trip.
        parcel.writeString(nickname)
        parcel.writeString(dname)
        parcel.writeInt(is_verify)
        parcel.writeInt(is_search)
        parcel.writeInt(is_query)
        parcel.writeInt(show_stat)
        parcel.writeInt(type)
        parcel.writeInt(notify)
        // A list is written as flag 1, then its size, then each item. For example, two zones give
        // 1, 2, zone0, zone1, and the reader builds a List of that size.
        if (zones == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(zones.size)
            zones.forEach{
                // Each item writes its own fields inline, so TribeZone's read order must match
                // what its writeToParcel produces.
                it.writeToParcel(parcel, flags)
            }
        }
        if (accessList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            accessList.writeToParcel(parcel, flags)
        }

        // dynamic items are read back through TribeDynamic.CREATOR, so their write format must
        // match that creator.
        if (dynamic == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dynamic.size)
            dynamic.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (dapp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dapp.writeToParcel(parcel, flags)
        }

        // The reader treats any nonzero int as true.
        parcel.writeInt(if (selected) 1 else 0)
    }

    /**
     * Returns 0 to report that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TribeInfo> {
        override fun createFromParcel(parcel: Parcel): TribeInfo {
            return TribeInfo(parcel)
        }

        override fun newArray(size: Int): Array<TribeInfo?> {
            return arrayOfNulls(size)
        }
    }
}
