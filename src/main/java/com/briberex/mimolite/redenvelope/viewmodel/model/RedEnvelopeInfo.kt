package com.briberex.mimolite.redenvelope.viewmodel.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import unnamed.mz4

/**
 * Parcel layout is count, Info, list flag with its items, then pages; reading depends entirely on
 * this positional order since nothing is tagged.
 */
data class RedEnvelopeInfo(
    @mz4("count")
    val count: Int,
    @mz4("info")
    val info: Info,
    @mz4("list")
    val list: List<Receiver>?,
    @mz4("pages")
    val pages: Int
) : Parcelable {

    /**
     * Info is written inline rather than via writeParcelable, so no class name precedes it and the
     * reader must call Info.CREATOR directly at the same position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(count)
        info.writeToParcel(out, flags)
        // A leading 0 or 1 flag marks null versus present, followed by the size and each Receiver
        // in order; CREATOR reads these in exactly this sequence, so any change here must be
        // mirrored there.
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
        @mz4("all_balance")
        val allBalance: String?,
        @mz4("all_num")
        val allNum: String,
        @mz4("avatar")
        val avatar: String,
        @mz4("balance")
        val balance: String?,
        @mz4("c_type")
        val cType: String,
        @mz4("chain")
        val chain: String,
        @mz4("content")
        val content: String,
        @mz4("conversation_type")
        val conversationType: Int,
        @mz4("entrance")
        val entrance: String?,
        @mz4("icon")
        val icon: String?,
        @mz4("im_id")
        val imId: String?,
        @mz4("is_receive")
        val isReceive: Int,
        @mz4("is_send")
        val isSend: String,
        @mz4("map_id")
        val mapId: String?,
        @mz4("name")
        val name: String?,
        @mz4("pay_type")
        val payType: String,
        @mz4("r_balance")
        val rBalance: String?,
        @mz4("r_num")
        val rNum: String,
        @mz4("room_id")
        val roomId: RoomId?,
        @mz4("status")
        val status: Int,
        @mz4("token")
        val token: String?,
        @mz4("user_id")
        val userId: String,
        @mz4("contract")
        val contract: String?
    ) : Parcelable {

        /**
         * Only the value 1 counts as received; 0 and any other number read as false.
         */
        val isReceived get() = isReceive == 1

        /**
         * Field order here must match the constructor argument order in CREATOR exactly; nullable
         * strings are written as-is and read back without !!, while non-null ones are asserted on
         * read.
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

            // RoomId uses the same 0/1 presence flag as the receiver list; createFromParcel checks
            // for 0, so a missing room id round-trips as null.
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

        companion object CREATOR : Parcelable.Creator<Info> {
            /**
             * Each !! corresponds to a non-null property; a parcel holding null at one of those
             * positions throws NullPointerException instead of producing an Info.
             */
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

            override fun newArray(size: Int): Array<Info?> = arrayOfNulls(size)

        }

    }

    @SuppressLint("ParcelCreator")
    data class RoomId(
        @mz4("tb_cid") val tbCid: String,
        @mz4("tb_mid") val tbMid: String,
        @mz4("tb_zid") val tbZid: String
    ) : Parcelable {

        /**
         * Empty-string defaults keep all three non-null fields set, so such an instance still
         * survives the !! reads in CREATOR.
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

    @SuppressLint("ParcelCreator")
    data class Receiver(
        @mz4("avatar")
        val avatar: String,
        @mz4("balance")
        val balance: String,
        @mz4("is_send")
        val isSend: String,
        @mz4("lucky")
        val lucky: Int,
        @mz4("morder_no")
        val morderNo: String,
        @mz4("name")
        val name: String,
        @mz4("order_no")
        val orderNo: String,
        @mz4("time")
        val time: Long,
        @mz4("user_id")
        val userId: String
    ) : Parcelable {

        /**
         * Only lucky == 1 is treated as lucky; any other value is false.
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
            out.writeLong(time)
            out.writeString(userId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Receiver> {

            /**
             * Every string field is non-null, so each read is asserted; the order must track
             * writeToParcel, with time as a Long in eighth place.
             */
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

    companion object CREATOR : Parcelable.Creator<RedEnvelopeInfo> {
        /**
         * Info is read immediately after count with no presence flag because it is always written.
         */
        override fun createFromParcel(parcel: Parcel): RedEnvelopeInfo = RedEnvelopeInfo(
            parcel.readInt(),
            Info.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null
            else mutableListOf<Receiver>().apply {
                // The bound is read once before looping, so a count of 0 gives an empty range
                // (1..0) and an empty list rather than null; a negative count also yields an empty
                // list.
                for (i in 1..parcel.readInt()) add(Receiver.CREATOR.createFromParcel(parcel))
            },
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<RedEnvelopeInfo?> = arrayOfNulls(size)
    }
}
