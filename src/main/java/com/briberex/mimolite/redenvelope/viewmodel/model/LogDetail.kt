/*
 * Holds the full detail of one log entry from JSON, covering amount, fee, endpoints, ids, status
 * and timestamps, and passes it through a Parcel. writeToParcel and LogDetailCreator walk the
 * seventeen fields in constructor order and mix int, long and string writes, so both must change
 * together.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys are snake_case except feeToken, whose key matches the property name exactly.
 */
data class LogDetail(
    @SerializedName("act_id")
    val actId: Int,
    @SerializedName("amount")
    val amount: String,
    @SerializedName("apt_time")
    val aptTime: Long,
    @SerializedName("chain")
    val chain: String,
    @SerializedName("ctime")
    val ctime: Long,
    @SerializedName("ext")
    val ext: String,
    @SerializedName("fee")
    val fee: String,
    @SerializedName("from")
    val from: String,
    @SerializedName("id")
    val id: String,
    @SerializedName("order_no")
    val orderNo: String,
    @SerializedName("status")
    val status: Int,
    @SerializedName("to")
    val to: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("txid")
    val txid: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("utime")
    val utime: Long,
    @SerializedName("feeToken")
    val feeToken: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each read must use the same type at the same position. For example, aptTime is written third
     * as a long; reading it as an int would leave half its bytes in place, and chain and every
     * later field would then be read from the wrong offset.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(actId)
        out.writeString(amount)
        out.writeLong(aptTime)
        out.writeString(chain)
        out.writeLong(ctime)
        out.writeString(ext)
        out.writeString(fee)
        out.writeString(from)
        out.writeString(id)
        out.writeString(orderNo)
        out.writeInt(status)
        out.writeString(to)
        out.writeString(token)
        out.writeString(txid)
        out.writeString(userId)
        out.writeLong(utime)
        out.writeString(feeToken)
    }

    class LogDetailCreator : Parcelable.Creator<LogDetail> {
        /**
         * Only feeToken is nullable. A null in any other string slot makes the !! throw
         * NullPointerException, while the int and long slots never yield null.
         */
        override fun createFromParcel(parcel: Parcel): LogDetail? {
            return LogDetail(
                actId = parcel.readInt(),
                amount = parcel.readString()!!,
                aptTime = parcel.readLong(),
                chain = parcel.readString()!!,
                ctime = parcel.readLong(),
                ext = parcel.readString()!!,
                fee = parcel.readString()!!,
                from = parcel.readString()!!,
                id = parcel.readString()!!,
                orderNo = parcel.readString()!!,
                status = parcel.readInt(),
                to = parcel.readString()!!,
                token = parcel.readString()!!,
                txid = parcel.readString()!!,
                userId = parcel.readString()!!,
                utime = parcel.readLong(),
                feeToken = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<LogDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogDetail> = LogDetailCreator()
    }
}
