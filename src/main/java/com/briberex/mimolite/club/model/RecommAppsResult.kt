/*
 * Carries a counted set of DApp entries with next and previous links, and copies it through a
 * Parcel as count, next, previous, the entry total and then each entry, read back in the same
 * order.
 */
package com.briberex.mimolite.club.model

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.common.entity.DApp
import com.google.gson.annotations.SerializedName

data class RecommAppsResult(
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("next")
    val next: String? = null,
    @SerializedName("previous")
    val previous: String? = null,
    @SerializedName("results")
    val results: List<DApp?> = listOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<DApp?>().apply {
            // The total is read once before the loop starts, so exactly that many entries are
            // taken; each DApp is rebuilt with this class's class loader, and an entry written as
            // null comes back as null.
            for (i in 0 until parcel.readInt()) {
                add(parcel.readParcelable(RecommAppsResult::class.java.classLoader))
            }
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(count)
        parcel.writeString(next)
        parcel.writeString(previous)
        parcel.writeInt(results.size)
        results.map { parcel.writeParcelable(it, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecommAppsResult> {
        override fun createFromParcel(parcel: Parcel): RecommAppsResult {
            return RecommAppsResult(parcel)
        }

        override fun newArray(size: Int): Array<RecommAppsResult?> {
            return arrayOfNulls(size)
        }
    }
}
