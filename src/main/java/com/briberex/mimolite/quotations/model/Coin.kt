/*
 * Maps a JSON object holding a coin's market data and its descriptive info, and makes the pair
 * Parcelable. writeToParcel writes a 0/1 presence flag before each nested object, and CREATOR
 * reads those flags back in the same order. CREATOR hands each payload to the CoinData or CoinInfo
 * creator.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Coin(
	@SerializedName("Data")
	private val coinData: CoinData?,

	@SerializedName("Info")
	private val coinInfo: CoinInfo?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (coinData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			coinData?.writeToParcel(parcel, flags)
		}
		if (coinInfo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			coinInfo?.writeToParcel(parcel, flags)
		}
	}

	val data: CoinData?
		get() = coinData

	val info: CoinInfo?
		get() = coinInfo

	companion object CREATOR : Parcelable.Creator<Coin> {
		override fun createFromParcel(parcel: Parcel): Coin {
			// Kotlin evaluates the arguments left to right, so data's flag and payload are read
			// before info's, matching the write order; a 0 flag skips the nested read.
			return Coin(
				if (parcel.readInt() == 0) null else CoinData.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else CoinInfo.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<Coin?> {
			return arrayOfNulls(size)
		}
	}
}
