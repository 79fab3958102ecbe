/*
 * Holds one coin's USD quote, filled from JSON by Gson through the SerializedName keys and passed
 * between Android components as a Parcelable. Most fields stay strings, and only the one-hour and
 * seven-day percent changes are nullable doubles. writeToParcel and CREATOR must handle the ten
 * fields in the same order, with an int presence flag before each double, or every later field is
 * read shifted.
 */
package com.briberex.mimolite.quotations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UsdQuote(
    @SerializedName("FullyDilutedMarketCap")
    val fullyDilutedMarketCap: String? = null,
    @SerializedName("LastUpdated")
    val lastUpdated: String? = null,
    @SerializedName("MarketCap") val marketCap: String? = null,
    @SerializedName("MarketCapDominance")
    val marketCapDominance: String? = null,
    @SerializedName("PercentChange1H") val percentChange1H: Double? = null,
    @SerializedName("PercentChange24H") val percentChange24H: String? = null,
    @SerializedName("PercentChange7D") val percentChange7D: Double? = null,
    @SerializedName("Price") val price: String? = null,
    @SerializedName("Volume24H") val volume24H: String? = null,
    @SerializedName("VolumeChange24H") val volumeChange24H: String? = null,
) : Parcelable {
    companion object { @JvmField val CREATOR: Parcelable.Creator<UsdQuote> = object : Parcelable.Creator<UsdQuote> {
        // Fields are read in the exact write order. A 0 flag yields null and skips the double, so
        // for a null percentChange1H the stream holds only 0 and the next read is
        // percentChange24H.
        override fun createFromParcel(p: Parcel) = UsdQuote(p.readString(), p.readString(), p.readString(), p.readString(), if (p.readInt() == 0) null else p.readDouble(), p.readString(), if (p.readInt() == 0) null else p.readDouble(), p.readString(), p.readString(), p.readString())
        override fun newArray(size: Int) = arrayOfNulls<UsdQuote>(size)
    } }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(fullyDilutedMarketCap)
        writeString(lastUpdated)
        writeString(marketCap)
        writeString(marketCapDominance)
        // A presence flag precedes each nullable double
        if (percentChange1H == null) { writeInt(0) } else { writeInt(1); writeDouble(percentChange1H) }
        writeString(percentChange24H)
        if (percentChange7D == null) { writeInt(0) } else { writeInt(1); writeDouble(percentChange7D) }
        writeString(price)
        writeString(volume24H)
        writeString(volumeChange24H)
    }
}
