/*
 * Holds one page of role members, filled by Gson through the SerializedName keys and parceled by
 * hand. The list may be null, so the parcel stores a presence flag before the count and the items.
 */
package com.briberex.mimolite.message.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PageRoleMember(@SerializedName("list") val list: List<RoleMember>? = emptyList(),
                          @SerializedName("page") val page: String = "",
                          @SerializedName("pages") val pages: Int = 0) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) {
        // Flag 0 stands for a null list, and flag 1 is followed by the size and that many
        // RoleMember records. An empty list writes 1 and then 0, so it reads back as empty, not
        // null.
        if (list == null) p.writeInt(0)
        else {
            p.writeInt(1)
            p.writeInt(list.size)
            list.forEach { it.writeToParcel(p, flags) }
        }
        p.writeString(page)
        p.writeInt(pages)
    }

    companion object CREATOR : Parcelable.Creator<PageRoleMember> {
        override fun createFromParcel(p: Parcel): PageRoleMember {
            val flag = p.readInt()
            val list: List<RoleMember>? = if (flag == 0) null
            else p.run { readInt().let { size -> ArrayList<RoleMember>(size).apply { repeat(size) { add(RoleMember.CREATOR.createFromParcel(p)) }; } } }
            // Reads in the order page then pages, right after the list, as writeToParcel writes
            // them.
            val page = p.readString() as String
            val pages = p.readInt()
            return PageRoleMember(list,page,pages)
        }

        override fun newArray(size: Int): Array<PageRoleMember?> {
            return arrayOfNulls(size)
        }
    }
}
