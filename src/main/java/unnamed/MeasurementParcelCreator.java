/*
 * Rebuilds a zzcl object from a SafeParcel-encoded Parcel. It reads tagged fields until the
 * object's end offset, then passes them to the zzcl constructor in field-id order 1 through 8.
 * Fields absent from the parcel keep their defaults: null for the strings and the bundle, false
 * for the flag, and 0 for the longs. Each field id is read into exactly one variable, so if an id
 * repeats, the last value read wins.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.measurement.zzcl;

public final class MeasurementParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end position of this object's data, and that position
        // bounds the read loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        String thirdString = null;
        Bundle bundle = null;
        String fourthString = null;
        boolean flag = false;
        long firstLong = 0;
        long secondLong = 0;
        while (parcel.dataPosition() < end) {
            // Each field starts with a header int that both picks the case below and is passed to
            // the reader, which uses it to read that field's data.
            int readInt = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch (65535 & readInt) {
                case 1:
                    firstLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 2:
                    secondLong = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case 3:
                    flag = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 4:
                    firstString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    secondString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 6:
                    thirdString = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 7:
                    bundle = SafeParcelReader.createBundle(parcel, readInt);
                    break;
                case 8:
                    fourthString = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    // Unrecognized ids are skipped instead of failing, so the remaining fields can
                    // still be read.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws if the read position is not exactly at end, which rejects data that overran the
        // object's declared size.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzcl(firstLong, secondLong, flag, firstString, secondString, thirdString, bundle, fourthString);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed zzcl array, as the Parcelable.Creator contract requires.
        return new zzcl[i];
    }
}
