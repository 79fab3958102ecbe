/*
 * Wraps the order number returned as order_no in JSON and passes it through a Parcel as a single
 * string.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Order(
    @SerializedName("order_no")
    val orderNo: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNo)
    }

    class  OrderCreator : Parcelable.Creator<Order> {
        override fun createFromParcel(parcel: Parcel): Order? {
            // The order number must be non-null; a null string in the parcel makes the !! throw
            // NullPointerException.
            return Order(
                orderNo = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Order?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = OrderCreator()
    }
}
