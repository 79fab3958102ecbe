package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.mz4

data class CoinInfo(
	@mz4("Category")
	private val category: String?,

	@mz4("DateAdded")
	val dateAdded: String?,

	@mz4("DateLaunched")
	private val dateLaunched: String?,

	@mz4("Id")
	val id: String,

	@mz4("Logo")
	val logo: String?,

	@mz4("Name")
	private val name: String?,

	@mz4("Platform")
	val platform: String?,

	@mz4("Slug")
	private val slug: String?,

	@mz4("Symbol")
	val symbol: String?
) : Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * All nine fields are written as strings in constructor order, and createFromParcel reads them
	 * back by position. Reordering either side without the other silently shifts every field.
	 */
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
