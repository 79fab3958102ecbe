/*
 * Wraps one page of role members with the page marker and page count, and moves it through a
 * Parcel. The list goes first as a presence flag, then its size and each RoleMember written by
 * that class itself, followed by page and pages, and the Parcel constructor reads everything back
 * in exactly this order.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageRoleMember(
    @SerializedName("list")
    val list: List<RoleMember>? = listOf(),
    @SerializedName("page")
    val page: String = "",
    @SerializedName("pages")
    val pages: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null list; otherwise the size and the members follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<RoleMember>(size).apply {
                for (i in 0 until size) {
                    add(RoleMember.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()!!,
        parcel.readInt()
    ) {
    }

    /**
     * Example: two members write 1, 2, both members, page, pages; a null list writes only 0 before
     * page, and an empty list writes 1 then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val list = this.list
        if (list == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            for (member in list) {
                member.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(page)
        parcel.writeInt(pages)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PageRoleMember> {
        override fun createFromParcel(parcel: Parcel): PageRoleMember {
            return PageRoleMember(parcel)
        }

        override fun newArray(size: Int): Array<PageRoleMember?> {
            return arrayOfNulls(size)
        }
    }
}
