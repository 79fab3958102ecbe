/*
 * Describes one task record from JSON, with its amount, type, limit, counters, task id and status,
 * and carries it between Android components as a Parcelable. writeToParcel and Creator must agree
 * on the field order.
 */
package com.briberex.mimolite.common.entity.http.response.taskpoint

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TaskModel(
    @SerializedName("Amount")
    var amount: Int = 0,
    @SerializedName("TType")
    var taskType: String = "",
    @SerializedName("Limit")
    var limit: Int = 1,
    @SerializedName("Times")
    var times: Int = 0,
    @SerializedName("UTime")
    var uTime: Int = 0,
    @SerializedName("TaskID")
    var taskID: Int = 0,
    @SerializedName("Status")
    var status: Int = 0
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is one int, one string, then five ints; reading in any other order would shift
     * every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(amount)
        out.writeString(taskType)
        out.writeInt(limit)
        out.writeInt(times)
        out.writeInt(uTime)
        out.writeInt(taskID)
        out.writeInt(status)
    }

    class Creator : Parcelable.Creator<TaskModel> {
        override fun createFromParcel(parcel: Parcel): TaskModel {
            // readString() returns String?, so !! turns a null read into a NullPointerException;
            // the writer always stores the non-null taskType.
            return TaskModel(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<TaskModel?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
