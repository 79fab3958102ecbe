/*
 * Rebuilds a zzu from a SafeParcel, reading field headers until the object's end offset and
 * keeping up to five values by field id. Each id actually seen is recorded in a set handed to zzu
 * with the values; absent fields stay null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.zzu;
import com.google.android.gms.auth.api.accounttransfer.zzw;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class AccountTransferRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's data; reading must stop exactly there.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        // Holds the ids of fields present; a repeated id keeps one entry and its later value.
        HashSet hashSet = new HashSet();
        zzw transferInfo = null;
        String str = null;
        String str2 = null;
        String str3 = null;
        int i = 0;
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits, which are the field id; the full header goes
            // to the reader so it can size the field.
            switch ((char) readInt) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    hashSet.add(1);
                    break;
                case 2:
                    transferInfo = SafeParcelReader.createParcelable(parcel, readInt, zzw.CREATOR);
                    hashSet.add(2);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(3);
                    break;
                case 4:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(4);
                    break;
                case 5:
                    str = SafeParcelReader.createString(parcel, readInt);
                    hashSet.add(5);
                    break;
                default:
                    // Unknown ids are skipped and are not added to the set.
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        if (parcel.dataPosition() == u) {
            return new zzu(hashSet, i, transferInfo, str3, str2, str);
        }
        throw new SafeParcelReader.ParseException(CommonHelpers.appendInt("Overread allowed size end=", u), parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzu[i];
    }
}
