/*
 * Maps a coin's descriptive metadata from JSON and parcels it as nine strings in constructor
 * order. It writes no presence flags, because writeString records a null on its own.
 * createFromParcel reads the strings back by position, so the order in writeToParcel, the reader
 * and the constructor must stay identical.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CoinInfo(
	@SerializedName("Category")
	private val category: String?,

	@SerializedName("DateAdded")
	val dateAdded: String?,

	@SerializedName("DateLaunched")
	private val dateLaunched: String?,

	@SerializedName("Id")
	val id: String,

	@SerializedName("Logo")
	val logo: String?,

	@SerializedName("Name")
	private val name: String?,

	@SerializedName("Platform")
	val platform: String?,

	@SerializedName("Slug")
	private val slug: String?,

	@SerializedName("Symbol")
	val symbol: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(category)
		parcel.writeString(dateAdded)
		parcel.writeString(dateLaunched)
		parcel.writeString(id)
		parcel.writeString(logo)
		parcel.writeString(name)
		parcel.writeString(platform)
		parcel.writeString(slug)
		parcel.writeString(symbol)
	}

	companion object CREATOR : Parcelable.Creator<CoinInfo> {
		override fun createFromParcel(parcel: Parcel): CoinInfo {
			// The fourth string read is id, the only non-nullable property; `!!` throws
			// NullPointerException if a null was written in that slot.
			return CoinInfo(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()!!,
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<CoinInfo?> {
			return arrayOfNulls(size)
		}
	}
}
