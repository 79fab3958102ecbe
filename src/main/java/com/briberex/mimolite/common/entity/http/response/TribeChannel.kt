/*
 * Models a tribe channel received as JSON over HTTP and lets it travel between Android components
 * as a Parcelable. A parcel carries no field names, so writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order. The optional TribeDapp is nested as a 0/1 flag
 * followed by its own fields. isDApp and isValid classify the channel by its type string.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeChannel(
    val id: String,
    val tb_mid: String,
    val tb_zid: String,
    val name: String,
    val desc: String,
    val property: String,
    val chain: String,
    val coins: String,
    val sort: Int,
    val is_ban: Int,
    val is_clean: String,
    val im_id: String,
    val is_del: String,
    val ctime: String,
    val type: String,
    val icon: String?,
    val is_block: String,
    val clean_time: String,
    @field:SerializedName("dapp") val dApp: TribeDapp?,
    val map_id: String?,
    val frozen: Int
) : Parcelable {

    /**
     * Type codes compared against the type field; for example, type "2" makes isDApp return true.
     */
    companion object {
        const val TYPE_NORMAL = "0"
        const val TYPE_VOICE = "1"
        const val TYPE_D_APP = "2"

        @JvmField
        val CREATOR: Parcelable.Creator<TribeChannel> = Creator()

        private val validArray = arrayOf(TYPE_NORMAL, TYPE_VOICE, TYPE_D_APP)
    }

    class Creator : Parcelable.Creator<TribeChannel> {
        /**
         * Reads in writeToParcel's order. Each !! read throws NullPointerException if a null was
         * written for a non-null field, while icon and map_id accept null.
         */
        override fun createFromParcel(source: Parcel) = TribeChannel(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            dApp = source.readInt().takeIf { it != 0 }?.run {
                // Runs only for a nonzero flag and continues at the same parcel position, reading
                // the TribeDapp fields written after the flag; a 0 flag yields null and reads
                // nothing more.
                TribeDapp.CREATOR.createFromParcel(source)
            },
            source.readString(),
            source.readInt()
        )

        override fun newArray(size: Int): Array<out TribeChannel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(tb_mid)
            writeString(tb_zid)
            writeString(name)
            writeString(desc)
            writeString(property)
            writeString(chain)
            writeString(coins)
            writeInt(sort)
            writeInt(is_ban)
            writeString(is_clean)
            writeString(im_id)
            writeString(is_del)
            writeString(ctime)
            writeString(type)
            writeString(icon)
            writeString(is_block)
            writeString(clean_time)
            // The flag tells createFromParcel whether nested TribeDapp fields follow.
            if (dApp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                dApp.writeToParcel(out, flags)
            }
            writeString(map_id)
            writeInt(frozen)
        }
    }

    fun isDApp(): Boolean {
        return type == TYPE_D_APP
    }

    /**
     * Any type outside validArray, such as "3", returns false.
     */
    fun isValid(): Boolean {
        return validArray.contains(type)
    }
}
