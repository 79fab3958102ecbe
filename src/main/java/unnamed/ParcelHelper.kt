package unnamed

import android.os.Parcel

/** Parcel writing helpers for nullable fields. */
object ParcelHelper {
    /** Writes the presence [flag] and then [value], the order a reader of `if (readInt() == 0) null else readInt()` expects. */
    @JvmStatic
    fun writeFlagAndInt(parcel: Parcel, flag: Int, value: Int) {
        parcel.writeInt(flag)
        if (flag != 0) parcel.writeInt(value)
    }
}
