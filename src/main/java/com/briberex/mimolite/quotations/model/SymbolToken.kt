/*
 * Describes a token on a chain, read from camelCase JSON keys and carried between Android
 * components as a Parcelable. writeToParcel and createFromParcel must list all eighteen
 * constructor fields in one shared order. Nullable Ints carry a presence flag and strings are
 * written bare. The derived decimals value has no backing field, so it is recomputed from unitWei
 * instead of being parcelled.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import unnamed.ParcelHelper
import com.google.gson.annotations.SerializedName

/**
 * chainCode and chainId are the only non-nullable fields. decimals is null unless the trimmed
 * unitWei is a 1 followed only by zeros, so "1" gives "0" and "2000" gives null.
 */
data class SymbolToken(
		@field:SerializedName("chainCode")
		val chainCode: Int = 0,
		@field:SerializedName("chainId")
		val chainId: String = "",
		@field:SerializedName("chainName")
		val chainName: String? = null,
		@field:SerializedName("contact")
		val contact: String? = null,
		@field:SerializedName("exApi")
		val exApi: String? = null,
		@field:SerializedName("gasLimit")
		val gasLimit: String? = null,
		@field:SerializedName("gasSymbol")
		val gasSymbol: String? = null,
		@field:SerializedName("icon")
		val icon: String? = null,
		@field:SerializedName("id")
		val id: Int? = null,
		@field:SerializedName("issuer")
		val issuer: String? = null,
		@field:SerializedName("name")
		val name: String? = null,
		@field:SerializedName("official")
		val official: Int? = null,
		@field:SerializedName("packIcon")
		val packIcon: String? = null,
		@field:SerializedName("scaleShow")
		val scaleShow: Int? = null,
		@field:SerializedName("sort")
		val sort: Int? = null,
		@field:SerializedName("token")
		val token: String? = null,
		@field:SerializedName("unit")
		val unit: String? = null,
		@field:SerializedName("unitWei")
		val unitWei: String? = null
) : Parcelable {
	/** The token's decimals, from its unit in wei (10^decimals): "1000000" gives "6". */
	val decimals: String?
		get() = unitWei?.trim()?.takeIf { it.matches(Regex("10*")) }?.let { (it.length - 1).toString() }

	override fun describeContents(): Int = 0
	
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// chainCode has no flag and is read back by the creator's first bare readInt().
		parcel.writeInt(chainCode)
		parcel.writeString(chainId)
		parcel.writeString(chainName)
		parcel.writeString(contact)
		parcel.writeString(exApi)
		parcel.writeString(gasLimit)
		parcel.writeString(gasSymbol)
		parcel.writeString(icon)
		// For null, only flag 0 is written, and the reader's readInt() == 0 test then skips the
		// value read. The creator expects flag 1 followed by the Int, and the same pattern holds
		// for official, scaleShow and sort.
		if (id == null) {
			parcel.writeInt(0)
		} else {
			ParcelHelper.writeFlagAndInt(parcel, 1, id)
		}
		parcel.writeString(issuer)
		parcel.writeString(name)
		if (official == null) {
			parcel.writeInt(0)
		} else {
			ParcelHelper.writeFlagAndInt(parcel, 1, official)
		}
		parcel.writeString(packIcon)
		// scaleShow and sort are adjacent flagged Ints, so scaleShow = 2 with sort = null writes
		// 1, 2, 0 before token.
		if (scaleShow == null) {
			parcel.writeInt(0)
		} else {
			ParcelHelper.writeFlagAndInt(parcel, 1, scaleShow)
		}
		if (sort == null) {
			parcel.writeInt(0)
		} else {
			ParcelHelper.writeFlagAndInt(parcel, 1, sort)
		}
		parcel.writeString(token)
		parcel.writeString(unit)
		parcel.writeString(unitWei)
	}
	
	
	companion object CREATOR : Parcelable.Creator<SymbolToken> {
		/**
		 * readString()!! for chainId throws NullPointerException if that slot holds null.
		 * writeToParcel never writes null there, because chainId is non-nullable.
		 */
		override fun createFromParcel(parcel: Parcel): SymbolToken {
			return parcel.run {
				SymbolToken(
						readInt(),
						readString()!!,
						readString(),
						readString(),
						readString(),
						readString(),
						readString(),
						readString(),
						if (readInt() == 0) null else readInt(),
						readString(),
						readString(),
						if (readInt() == 0) null else readInt(),
						readString(),
						if (readInt() == 0) null else readInt(),
						if (readInt() == 0) null else readInt(),
						readString(),
						readString(),
						readString()
				)
			}
		}
		
		override fun newArray(size: Int): Array<SymbolToken?> {
			return arrayOfNulls(size)
		}
	}
}
