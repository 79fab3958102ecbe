/*
 * Holds one page of log entries from JSON, with count, pages, balance and an optional list of Log,
 * and passes it through a Parcel. The list is stored inline using Log's own writeToParcel and read
 * back with Log.CREATOR, so Log's layout is nested inside this one.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogPage(
    @SerializedName("count")
    val count: Int,
    @SerializedName("pages")
    val pages: Int,
    @SerializedName("balance")
    val balance: String,
    @SerializedName("list")
    val list: List<Log>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Hash and text follow the JSON field order, not the constructor order.
    override fun hashCode(): Int {
        var result = balance.hashCode()
        result = result * 31 + count.hashCode()
        result = result * 31 + (list?.hashCode() ?: 0)
        result = result * 31 + pages.hashCode()
        return result
    }

    override fun toString(): String {
        return "LogPage(balance=$balance, count=$count, list=$list, pages=$pages)"
    }

    /**
     * The layout is balance, count, list, pages. A null list writes a single 0, while a list of
     * two logs writes 1, 2, then both Log bodies.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(balance)
        out.writeInt(count)
        list?.let { items ->
            out.writeInt(1)
            out.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(out, flags) }
        } ?: out.writeInt(0)

        out.writeInt(pages)
    }

    class LogPageCreator : Parcelable.Creator<LogPage> {
        override fun createFromParcel(parcel: Parcel): LogPage? {
            return LogPage(
                balance = parcel.readString()!!,
                count = parcel.readInt(),
                list = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    // Presizes the list to the written count and reads exactly that many entries,
                    // so an empty list comes back empty, not null.
                    ArrayList<Log>(size).apply {
                        repeat(size) { add(Log.CREATOR.createFromParcel(parcel)) }
                    }
                },
                pages = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LogPage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogPage> = LogPageCreator()
    }
}
