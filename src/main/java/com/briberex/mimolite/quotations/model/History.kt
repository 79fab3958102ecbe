/*
 * Maps a coin's price history from JSON: an interval string and a list of Quote snapshots, each
 * holding optional numbers and a time string. Both classes parcel nullable values behind 0/1
 * presence flags. History writes its list as a flag, then a count, then each quote in turn.
 * createFromParcel rebuilds the list by reading that count and calling Quote's creator that many
 * times. Quote can also reformat its time for display in the device's zone.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone

data class History(
	@SerializedName("Interval")
	private val interval: String? = null,

	@SerializedName("Quotes")
	val quotes: List<Quote>? = null
) : Parcelable {

	data class Quote(
		@SerializedName("CirculatingSupply")
		private val circulatingSupply: Double? = null,

		@SerializedName("MarketCap")
		private val marketCap: Double? = null,

		@SerializedName("Price")
		val price: Double? = null,

		@SerializedName("Time")
		private val time: String? = null,

		@SerializedName("TotalSupply")
		private val totalSupply: Double? = null,

		@SerializedName("Volume24H")
		private val volume24H: Double? = null
	) : Parcelable {
		override fun describeContents(): Int {
			return 0
		}

		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (circulatingSupply == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(circulatingSupply)
			}
			if (marketCap == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(marketCap)
			}
			if (price == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(price!!)
			}
			parcel.writeString(time)
			if (totalSupply == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(totalSupply)
			}
			if (volume24H == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(volume24H)
			}
		}

		companion object CREATOR : Parcelable.Creator<Quote> {
			override fun createFromParcel(parcel: Parcel): Quote {
				// Each Double is read only when the flag before it is nonzero; time sits fourth,
				// between price and totalSupply, as in writeToParcel.
				return Quote(
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					parcel.readString(),
					if (parcel.readInt() == 0) null else parcel.readDouble(),
					if (parcel.readInt() == 0) null else parcel.readDouble()
				)
			}

			override fun newArray(size: Int): Array<Quote?> {
				return arrayOfNulls(size)
			}
		}

		// Converts the UTC time string into the device's local time zone
		fun getFormattedTime(): String {
			// The parse pattern needs a trailing offset such as +0000. The output pattern drops
			// the offset and shows local wall-clock time. For example, 10:00:00 +0000 on a device
			// at UTC+2 prints 12:00:00.
			val format = "yyyy-MM-dd HH:mm:ss Z"
			val formatter1 = SimpleDateFormat(format, Locale.getDefault())
			val format2 = "yyyy-MM-dd HH:mm:ss"
			val formatter2 = SimpleDateFormat(format2, Locale.getDefault())
			formatter1.timeZone = TimeZone.getTimeZone("UTC")
			formatter2.timeZone = TimeZone.getDefault()
			// A null time parses as "", which throws and is caught, returning "". Any other
			// unparseable string comes back unchanged.
			return try {
				val date = formatter1.parse(time ?: "")
				if (date != null) {
					formatter2.format(date)
				} else {
					time ?: ""
				}
			} catch (e: Exception) {
				println("Error parsing the date")
				e.printStackTrace()
				time ?: ""
			}
		}
	}
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(interval)
		if (quotes == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// The count goes before the elements so the reader knows how many to read; two quotes
			// write ints 1 and 2, then two Quote payloads.
			parcel.writeInt(quotes.size)
			for (quote in quotes) {
				quote.writeToParcel(parcel, flags)
			}
		}
	}

	companion object CREATOR : Parcelable.Creator<History> {
		override fun createFromParcel(parcel: Parcel): History {
			return History(
				parcel.readString(),
				if (parcel.readInt() == 0) null else ArrayList<Quote>().apply {
					repeat(parcel.readInt()) { add(Quote.createFromParcel(parcel)) }
				}
			)
		}

		override fun newArray(size: Int): Array<History?> {
			return arrayOfNulls(size)
		}
	}
}
