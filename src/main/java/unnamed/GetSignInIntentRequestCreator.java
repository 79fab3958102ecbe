/*
 * Rebuilds a GetSignInIntentRequest from a SafeParcel by reading six numbered fields into locals
 * and then passing them all to the request builder. Absent fields reach the builder as null, false
 * or 0, and unknown ids are skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.GetSignInIntentRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class GetSignInIntentRequestCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // End offset of this object's data, checked again by ensureAtEnd.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        String str = null;
        boolean z = false;
        String str2 = null;
        String str3 = null;
        String str4 = null;
        int i = 0;
        // A repeated id overwrites the earlier value.
        while (parcel.dataPosition() < u) {
            int readInt = parcel.readInt();
            // Field ids map to builder calls: 1 server client id, 2 hosted domain filter, 3 zba, 4
            // nonce, 5 verified phone number request flag, 6 zbb.
            switch ((char) readInt) {
                case 1:
                    str = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 2:
                    str2 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 3:
                    str3 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 4:
                    str4 = SafeParcelReader.createString(parcel, readInt);
                    break;
                case 5:
                    z = SafeParcelReader.readBoolean(parcel, readInt);
                    break;
                case 6:
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        // Throws a parse exception unless reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new GetSignInIntentRequest.Builder().setServerClientId(str).filterByHostedDomain(str2).zba(str3).setNonce(str4).setRequestVerifiedPhoneNumber(z).zbb(i).build();
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new GetSignInIntentRequest[i];
    }
}
