/*
 * Holds one asset's price figures, read from JSON keys such as "Ohlcv" and "Performance", and lets
 * them pass between Android components as a Parcelable. PriceStats contains an Ohlcv, which
 * contains a QuoteUsd, and also contains a Performance. At each level, writeToParcel writes the
 * fields in declaration order and CREATOR reads them back positionally in the same order, so the
 * two sides must always change together. Nullable numbers and nested objects are preceded by an
 * int presence flag: 1 followed by the value, or 0 alone. Strings are written bare, because
 * Parcel.writeString records null itself. A parent writes a child inline into the same parcel by
 * calling the child's writeToParcel, and reads it back with the child's CREATOR.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Both parts default to empty nested instances, so PriceStats() built in code has non-null
 * children whose own fields are empty. Either part can still be null if passed explicitly or
 * restored from a 0 flag.
 */
data class PriceStats(
	@field:SerializedName("Ohlcv") val ohlcv: Ohlcv? = Ohlcv(),
	@field:SerializedName("Performance") val performance: Performance? = Performance()
) : Parcelable {
	/**
	 * Every field defaults to null, so the QuoteUsd() used as Ohlcv's default holds no prices and
	 * parcels as four 0 flags plus one null string.
	 */
	data class QuoteUsd(
		@field:SerializedName("Close") val close: Double? = null,
		@field:SerializedName("High") val high: Double? = null,
		@field:SerializedName("LastUpdated") val lastUpdated: String? = null,
		@field:SerializedName("Low") val low: Double? = null,
		@field:SerializedName("Open") val openPrice: Double? = null
	) : Parcelable {
		/**
		 * For example, close = 12.5 with high = null writes 1, 12.5, 0 and then lastUpdated, with
		 * no double for high.
		 */
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (close == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(close)
			}
			if (high == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(high)
			}
			// lastUpdated sits between high and low with no flag, matching the bare readString()
			// third in the creator.
			parcel.writeString(lastUpdated)
			if (low == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(low)
			}
			if (openPrice == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(openPrice)
			}
		}
		override fun describeContents(): Int = 0
		companion object CREATOR : Parcelable.Creator<QuoteUsd> {
			/**
			 * Arguments are evaluated left to right, so each readInt() takes the flag just before
			 * its double. On a 0 the readDouble is skipped, which leaves the next flag at the
			 * current read position.
			 */
			override fun createFromParcel(parcel: Parcel): QuoteUsd = parcel.run { QuoteUsd(
					if (readInt() == 0) null else readDouble(),
					if (readInt() == 0) null else readDouble(),
					readString(),
					if (readInt() == 0) null else readDouble(),
					if (readInt() == 0) null else readDouble()
			) }
			override fun newArray(size: Int): Array<QuoteUsd?> = arrayOfNulls(size)
		}
		
	}


	/**
	 * Unlike QuoteUsd and Performance, the string fields here default to empty strings rather than
	 * null.
	 */
	data class Ohlcv(
		@field:SerializedName("Id") val id: String? = "",
		@field:SerializedName("LastUpdated") val lastUpdated: String? = "",
		@field:SerializedName("Name") val name: String? = "",
		@field:SerializedName("QuoteUsd") val quoteUsd: QuoteUsd? = QuoteUsd(),
		@field:SerializedName("Symbol") val symbol: String? = "",
		@field:SerializedName("TimeHigh") val timeHigh: String? = "",
		@field:SerializedName("TimeLow") val timeLow: String? = "",
		@field:SerializedName("TimeOpen") val timeOpen: String? = ""
	) : Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			parcel.writeString(id)
			parcel.writeString(lastUpdated)
			parcel.writeString(name)
			// quoteUsd is written inline after its flag rather than as a separate Parcelable, so
			// the creator calls QuoteUsd.CREATOR directly on the same parcel.
			if (quoteUsd == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				quoteUsd.writeToParcel(parcel, flags)
			}
			parcel.writeString(symbol)
			parcel.writeString(timeHigh)
			parcel.writeString(timeLow)
			parcel.writeString(timeOpen)
		}
		override fun describeContents(): Int = 0
		companion object CREATOR : Parcelable.Creator<Ohlcv> {
			override fun createFromParcel(parcel: Parcel): Ohlcv = parcel.run { Ohlcv(readString(), readString(), readString(),
					if (readInt() == 0) null else QuoteUsd.CREATOR.createFromParcel(this),
					readString(), readString(), readString(), readString()
			) }
			override fun newArray(size: Int): Array<Ohlcv?> = arrayOfNulls(size)
		}
		
	}


	/**
	 * The write order places each price next to its timestamp and puts id between highTimestamp
	 * and low. This matches the constructor order that the creator's positional arguments follow.
	 */
	data class Performance(
		@field:SerializedName("Close")
		val close: Double? = null,
		@field:SerializedName("CloseTimestamp")
		val closeTimestamp: String? = null,
		@field:SerializedName("High")
		val high: Double? = null,
		@field:SerializedName("HighTimestamp")
		val highTimestamp: String? = null,
		@field:SerializedName("Id")
		val id: String? = null,
		@field:SerializedName("Low")
		val low: Double? = null,
		@field:SerializedName("LowTimestamp")
		val lowTimestamp: String? = null,
		@field:SerializedName("Open")
		val openPrice: Double? = null,
		@field:SerializedName("OpenTimestamp")
		val openTimestamp: String? = null,
		@field:SerializedName("PercentChange")
		val percentChange: Double? = null,
		@field:SerializedName("PriceChange")
		val priceChange: Double? = null
	) : Parcelable {
		override fun writeToParcel(parcel: Parcel, flags: Int) {
			if (close == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(close)
			}
			parcel.writeString(closeTimestamp)
			if (high == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(high)
			}
			parcel.writeString(highTimestamp)
			parcel.writeString(id)
			if (low == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(low)
			}
			parcel.writeString(lowTimestamp)
			if (openPrice == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(openPrice)
			}
			parcel.writeString(openTimestamp)
			if (percentChange == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(percentChange)
			}
			if (priceChange == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeDouble(priceChange)
			}
		}
		override fun describeContents(): Int = 0
		companion object CREATOR : Parcelable.Creator<Performance> {
			/**
			 * The two readString() calls on one line are highTimestamp and then id.
			 */
			override fun createFromParcel(parcel: Parcel): Performance = parcel.run { Performance(
					if (readInt() == 0) null else readDouble(),
					readString(),
					if (readInt() == 0) null else readDouble(),
					readString(), readString(),
					if (readInt() == 0) null else readDouble(),
					readString(),
					if (readInt() == 0) null else readDouble(),
					readString(),
					if (readInt() == 0) null else readDouble(),
					if (readInt() == 0) null else readDouble()
			) }
			override fun newArray(size: Int): Array<Performance?> = arrayOfNulls(size)
		}
		
	}

	/**
	 * A null ohlcv writes only 0, and the performance flag follows straight after it.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (ohlcv == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			ohlcv.writeToParcel(parcel, flags)
		}
		if (performance == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			performance.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<PriceStats> {
		/**
		 * If ohlcv was null, the stream is 0, 1 and then the Performance fields: the first readInt
		 * gives a null Ohlcv, and the second flag selects the Performance body.
		 */
		override fun createFromParcel(parcel: Parcel): PriceStats {
			return parcel.run {
				PriceStats(
						if (readInt() == 0) null else Ohlcv.CREATOR.createFromParcel(this),
						if (readInt() == 0) null else Performance.CREATOR.createFromParcel(this)
				)
			}
		}

		override fun newArray(size: Int): Array<PriceStats?> {
			return arrayOfNulls(size)
		}
	}
}
