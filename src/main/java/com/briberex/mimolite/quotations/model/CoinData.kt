/*
 * Maps the supply and USD quote fields for one coin from JSON, and parcels them field by field.
 * writeString stores the strings directly, nulls included. The nullable Boolean, Int and UsdQuote
 * are each preceded by a 0/1 presence flag. createFromParcel reads them back in exactly this
 * order, so adding or moving a field means changing both methods together.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinData(
	@SerializedName("CirculatingSupply")
	val circulatingSupply: String? = null,

	@SerializedName("DateAdded")
	private val dateAdded: String? = null,

	@SerializedName("InfiniteSupply")
	private val infiniteSupply: Boolean? = null,

	@SerializedName("LastUpdated")
	private val lastUpdated: String? = null,

	@SerializedName("NumMarketPairs")
	private val numMarketPairs: Int? = null,

	@SerializedName("TotalSupply")
	val totalSupply: String? = null,

	@SerializedName("UsdQuote")
	val usdQuote: UsdQuote? = null
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(circulatingSupply)
		parcel.writeString(dateAdded)
		if (infiniteSupply == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The Boolean is written as a second int after the flag: true writes ints 1, 1, false
			// writes 1, 0 and null writes a single 0.
			parcel.writeInt(if (infiniteSupply == true) 1 else 0)
		}
		parcel.writeString(lastUpdated)
		if (numMarketPairs == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(numMarketPairs)
		}
		parcel.writeString(totalSupply)
		if (usdQuote == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			usdQuote.writeToParcel(parcel, flags)
		}
	}

	companion object CREATOR : Parcelable.Creator<CoinData> {
		override fun createFromParcel(parcel: Parcel): CoinData {
			// Arguments are read left to right in write order, and each flag read must stay next
			// to its value read, or every later field shifts.
			return CoinData(
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else UsdQuote.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<CoinData?> {
			return arrayOfNulls(size)
		}
	}
}
