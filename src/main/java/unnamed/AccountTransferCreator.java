/*
 * Parcelable creator that rebuilds a zzs from a SafeParcel-encoded Parcel. createFromParcel reads
 * the object header to learn where the object ends, then loops over field headers until that
 * position. Field 1 is read as an int and fields 2 to 6 as string lists; any other field id is
 * skipped, so extra fields do not stop the read. Fields that never appear keep their defaults, 0
 * or null. newArray supplies typed zzs arrays for Parcel's array reads.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzs;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountTransferCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> arrayList = null;
        ArrayList<String> arrayList2 = null;
        ArrayList<String> arrayList3 = null;
        ArrayList<String> arrayList4 = null;
        ArrayList<String> arrayList5 = null;
        int i = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // Casting the header int to char keeps its low 16 bits, which hold the field id; for
            // example, header 0x00040003 selects case 3.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    arrayList = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 3:
                    arrayList2 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 4:
                    arrayList3 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 5:
                    arrayList4 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                case 6:
                    arrayList5 = SafeParcelReader.createStringList(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Called once the loop reaches end to check the final read position; the six values then
        // go to the zzs constructor in field order.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(i, arrayList, arrayList2, arrayList3, arrayList4, arrayList5);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzs[i];
    }
}
