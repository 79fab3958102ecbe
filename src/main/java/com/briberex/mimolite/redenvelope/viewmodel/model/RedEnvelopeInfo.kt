/*
 * Holds a red-envelope record that Gson fills from JSON by the @SerializedName keys, and lets it
 * travel through an Android Parcel. RedEnvelopeInfo's writeToParcel writes count, then hands the
 * same Parcel to Info, then writes a null flag and the Receiver list, then pages. Its CREATOR
 * reads them back in that order, calling the nested CREATORs. All nested types share one flat
 * stream, so each writeToParcel and its matching createFromParcel must keep the same field order,
 * or every later value is read from the wrong slot.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedEnvelopeInfo(
    @SerializedName("count")
    val count: Int,
    @SerializedName("info")
    val info: Info,
    @SerializedName("list")
    val list: List<Receiver>?,
    @SerializedName("pages")
    val pages: Int
) : Parcelable {

    /**
     * Parcel layout is count, the Info fields, a list flag, then pages. The flag is 0 for a null
     * list. Otherwise it is 1, then the size, then each Receiver. For example, two receivers give
     * 1, 2, receiver, receiver, then pages.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        info.writeToParcel(out, flags)
        // The flag keeps null apart from empty. An empty list writes 1 then 0 and reads back as an
        // empty list, not as null.
        if (list == null) out.writeInt(0)
        else {
            out.writeInt(1)
            out.writeInt(list.size)
            for (i in list) i.writeToParcel(out, flags)
        }

        out.writeInt(pages)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SuppressLint("ParcelCreator")
    data class Info(
        @SerializedName("all_balance")
        val allBalance: String?,
        @SerializedName("all_num")
        val allNum: String,
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("balance")
        val balance: String?,
        @SerializedName("c_type")
        val cType: String,
        @SerializedName("chain")
        val chain: String,
        @SerializedName("content")
        val content: String,
        @SerializedName("conversation_type")
        val conversationType: Int,
        @SerializedName("entrance")
        val entrance: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("im_id")
        val imId: String?,
        @SerializedName("is_receive")
        val isReceive: Int,
        @SerializedName("is_send")
        val isSend: String,
        @SerializedName("map_id")
        val mapId: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("pay_type")
        val payType: String,
        @SerializedName("r_balance")
        val rBalance: String?,
        @SerializedName("r_num")
        val rNum: String,
        @SerializedName("room_id")
        val roomId: RoomId?,
        @SerializedName("status")
        val status: Int,
        @SerializedName("token")
        val token: String?,
        @SerializedName("user_id")
        val userId: String,
        @SerializedName("contract")
        val contract: String?
    ) : Parcelable {

        /**
         * True only when isReceive is exactly 1. A value of 0 or any other number gives false.
         */
        val isReceived get() = isReceive == 1

        /**
         * Writes the fields in constructor order, with conversationType, isReceive and status as
         * ints and the rest as strings. roomId is the only nested object.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(allBalance)
            out.writeString(allNum)
            out.writeString(avatar)
            out.writeString(balance)
            out.writeString(cType)
            out.writeString(chain)
            out.writeString(content)
            out.writeInt(conversationType)
            out.writeString(entrance)
            out.writeString(icon)
            out.writeString(imId)
            out.writeInt(isReceive)
            out.writeString(isSend)
            out.writeString(mapId)
            out.writeString(name)
            out.writeString(payType)
            out.writeString(rBalance)
            out.writeString(rNum)

            // A 0 means roomId is null and nothing more is written for it. A 1 is followed by
            // RoomId's three strings. createFromParcel checks the same int before it calls
            // RoomId.CREATOR.
            if (roomId == null) out.writeInt(0)
            else {
                out.writeInt(1)
                roomId.writeToParcel(out, flags)
            }

            out.writeInt(status)
            out.writeString(token)
            out.writeString(userId)
            out.writeString(contract)
        }
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Reads the constructor arguments by position, in the exact order writeToParcel wrote
         * them. Slots for non-nullable properties use !!, so a null string read into one of them
         * throws NullPointerException.
         */
        companion object CREATOR : Parcelable.Creator<Info> {
            override fun createFromParcel(parcel: Parcel): Info = Info(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else RoomId.CREATOR.createFromParcel(parcel),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()
            )

            /**
             * Gives an array of the requested size filled with nulls, as Parcelable.Creator
             * requires.
             */
            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)

        }

    }

    /**
     * Written and read as three strings in the order tbCid, tbMid, tbZid.
     */
    @SuppressLint("ParcelCreator")
    data class RoomId(
        @SerializedName("tb_cid") val tbCid: String,
        @SerializedName("tb_mid") val tbMid: String,
        @SerializedName("tb_zid") val tbZid: String
    ) : Parcelable {

        /**
         * Builds a RoomId whose three fields are all empty strings.
         */
        constructor() : this("", "", "")

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(tbCid)
            out.writeString(tbMid)
            out.writeString(tbZid)
        }

        companion object CREATOR : Parcelable.Creator<RoomId> {
            override fun createFromParcel(parcel: Parcel): RoomId = RoomId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<RoomId?> = arrayOfNulls(size)
        }
    }

    /**
     * One entry of the list, written as nine values: eight strings and ints, plus time as a long.
     */
    @SuppressLint("ParcelCreator")
    data class Receiver(
        @SerializedName("avatar")
        val avatar: String,
        @SerializedName("balance")
        val balance: String,
        @SerializedName("is_send")
        val isSend: String,
        @SerializedName("lucky")
        val lucky: Int,
        @SerializedName("morder_no")
        val morderNo: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("order_no")
        val orderNo: String,
        @SerializedName("time")
        val time: Long,
        @SerializedName("user_id")
        val userId: String
    ) : Parcelable {

        /**
         * True only when lucky is exactly 1.
         */
        val isLucky get() = lucky == 1

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(avatar)
            out.writeString(balance)
            out.writeString(isSend)
            out.writeInt(lucky)
            out.writeString(morderNo)
            out.writeString(name)
            out.writeString(orderNo)
            // time is a Long, so it is written with writeLong and read with readLong to keep all
            // 64 bits.
            out.writeLong(time)
            out.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Receiver> {

            override fun createFromParcel(parcel: Parcel): Receiver = Receiver(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Receiver?> = arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates the arguments left to right, which keeps the reads in line with the write
     * order: count, then all of Info, then the list flag and entries, then pages.
     */
    companion object CREATOR : Parcelable.Creator<RedEnvelopeInfo> {
        override fun createFromParcel(parcel: Parcel): RedEnvelopeInfo = RedEnvelopeInfo(
            parcel.readInt(),
            Info.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else mutableListOf<Receiver>().apply {
                // readInt runs once, when the range is built, so n entries are read. When the size
                // is 0, 1..0 is empty and the list stays empty.
                for (i in 1..parcel.readInt()) add(Receiver.CREATOR.createFromParcel(parcel))
            },
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RedEnvelopeInfo?> = arrayOfNulls(size)
    }
}
