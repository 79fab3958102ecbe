/*
 * Wraps an optional DAppData payload in a BaseResponse and writes its Parcelable form by hand.
 * writeToParcel emits a 0 or 1 presence flag before the payload. CREATOR reads that flag back and
 * returns either null or a DAppData built by the parcelize-generated creator. Only data goes into
 * the parcel.
 */
package com.briberex.mimolite.common.entity.http.response.community

import android.os.Parcel
import android.os.Parcelable
import com.briberex.mimolite.common.entity.http.response.BaseResponse

data class RecommDApps(
    val data: DAppData? = null
) : BaseResponse(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommDApps> = object : Parcelable.Creator<RecommDApps> {
            override fun createFromParcel(source: Parcel): RecommDApps =
                RecommDApps(
                    if (source.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<DAppData>().createFromParcel(source)
                )

            override fun newArray(size: Int) = arrayOfNulls<RecommDApps>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            data.writeToParcel(this, flags)
        }
        Unit
    }
}
