package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import unnamed.JsonName

/**
 * actId is the one mutable field, so a Log used as a hash key changes its hash if actId is
 * reassigned.
 */
data class Log(
    @JsonName("act")
    val act: String,
    @JsonName("act_id")
    var actId: Int,
    @JsonName("balance")
    val balance: String,
    @JsonName("ctime")
    val ctime: Long,
    @JsonName("opt")
    val opt: String,
    @JsonName("opt_val")
    val optVal: String,
    @JsonName("sid")
    val sid: String,
    @JsonName("wallet")
    val wallet: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the creator exactly, since parcels carry no field names; only
     * wallet may be null.
     */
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
        override fun createFromParcel(parcel: Parcel): Log? {
            // Every string except wallet is read with !!, so a null in any other slot throws
            // instead of yielding a Log.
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
