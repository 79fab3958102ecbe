/*
 * Carries one log entry from JSON, with an action, balance, time, option pair, sid and an optional
 * wallet, and passes it through a Parcel. LogPage writes and reads these entries inline, so this
 * write order is also part of LogPage's parcel layout.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * actId is a var and is part of the generated equals and hashCode, so changing it after storing
 * the entry in a hash-based collection changes its hash.
 */
data class Log(
    @SerializedName("act")
    val act: String,
    @SerializedName("act_id")
    var actId: Int,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("ctime")
    val ctime: Long,
    @SerializedName("opt")
    val opt: String,
    @SerializedName("opt_val")
    val optVal: String,
    @SerializedName("sid")
    val sid: String,
    @SerializedName("wallet")
    val wallet: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(act)
        out.writeInt(actId)
        out.writeString(balance)
        out.writeLong(ctime)
        out.writeString(opt)
        out.writeString(optVal)
        out.writeString(sid)
        out.writeString(wallet)
    }

    class LogCreator : Parcelable.Creator<Log> {
        /**
         * Reads in write order. Only wallet may be null; a null in any other string slot throws at
         * the !!.
         */
        override fun createFromParcel(parcel: Parcel): Log? {
            return Log(
                act = parcel.readString()!!,
                actId = parcel.readInt(),
                balance = parcel.readString()!!,
                ctime = parcel.readLong(),
                opt = parcel.readString()!!,
                optVal = parcel.readString()!!,
                sid = parcel.readString()!!,
                wallet = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Log?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Log> = LogCreator()
    }
}
