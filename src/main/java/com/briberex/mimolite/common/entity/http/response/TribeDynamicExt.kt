/*
 * Wraps a single link string as a Parcelable. The link is the only value written and read back, so
 * TribeDynamic can embed it inside its own parcel after a presence flag.
 */
package com.briberex.mimolite.common.entity.http.response

import android.os.Parcel
import android.os.Parcelable

data class TribeDynamicExt (val link:String):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(link)
    }

    class Creator : Parcelable.Creator<TribeDynamicExt> {
        override fun createFromParcel(parcel: Parcel): TribeDynamicExt {
            // Throws if the stored link string is null.
            return TribeDynamicExt(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TribeDynamicExt?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeDynamicExt> = Creator()
    }
}
