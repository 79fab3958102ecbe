/*
 * Rebuilds a SignResponseData from a SafeParcel. It reads the object header to find where the data
 * ends, then reads field headers until that position, each choosing which of four values to fill.
 * Unknown fields are skipped, and fields absent from the parcel stay null in the result. newArray
 * supplies typed arrays for Parcelable array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.u2f.api.common.SignResponseData;

public final class SignResponseDataCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        byte[] bytes2 = null;
        String string3 = null;
        byte[] bytes4 = null;
        byte[] bytes5 = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header, which is the field id.
            char fieldId = (char) header;
            if (fieldId == 2) {
                bytes2 = SafeParcelReader.createByteArray(parcel, header);
            } else if (fieldId != 3) {
                if (fieldId == 4) {
                    bytes4 = SafeParcelReader.createByteArray(parcel, header);
                } else if (fieldId != 5) {
                    SafeParcelReader.skipUnknownField(parcel, header);
                } else {
                    bytes5 = SafeParcelReader.createByteArray(parcel, header);
                }
            } else {
                string3 = SafeParcelReader.createString(parcel, header);
            }
        }
        // Reading must end exactly at the position given by the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignResponseData(bytes2, string3, bytes4, bytes5);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SignResponseData[size];
    }
}
