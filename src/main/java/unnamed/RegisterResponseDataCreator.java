/*
 * Rebuilds a registration response from a parcel by reading tagged fields up to the bound from u.
 * It then builds the response from two strings and a byte array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.RegisterResponseData;

public final class RegisterResponseDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.u(parcel);
        String firstString = null;
        String secondString = null;
        byte[] dataBytes = null;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // The header's low 16 bits pick the field: 2 is the bytes, 3 the first string, 4 the
            // second. Any other tag goes to t, and fields never seen stay null.
            char c = (char) readInt;
            if (c == 2) {
                dataBytes = SafeParcelReader.c(parcel, readInt);
            } else if (c != 3) {
                if (c != 4) {
                    SafeParcelReader.t(parcel, readInt);
                } else {
                    secondString = SafeParcelReader.f(parcel, readInt);
                }
            } else {
                firstString = SafeParcelReader.f(parcel, readInt);
            }
        }
        SafeParcelReader.k(parcel, u);
        return new RegisterResponseData(firstString, secondString, dataBytes);
    }

    @Override
    public final Object[] newArray(int i) {
        // Typed array of the given size, as the Parcelable creator contract asks.
        return new RegisterResponseData[i];
    }
}
