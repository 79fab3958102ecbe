/*
 * Pairs a chain code with a contract string as a Parcelable key. Both strings are written and read
 * back in the same order, chainCode then contract.
 */
package com.briberex.mimolite.redenvelope.viewmodel.model

import android.os.Parcel
import android.os.Parcelable

data class CoinKey(
    @JvmField
    val chainCode: String,
    @JvmField
    val contract: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(chainCode)
        out.writeString(contract)
    }

    class CoinKeyCreator : Parcelable.Creator<CoinKey> {
        /**
         * Both fields are non-null, so a null string in the parcel makes the !! throw
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): CoinKey? {
            return CoinKey(
                chainCode = parcel.readString()!!,
                contract = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CoinKey?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoinKey> = CoinKeyCreator()
    }
}
