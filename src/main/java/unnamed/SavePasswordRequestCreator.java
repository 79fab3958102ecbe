/*
 * Rebuilds a SavePasswordRequest from a SafeParcel-encoded parcel by reading tagged fields up to
 * the object's end and passing them to the request builder.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.identity.SavePasswordRequest;
import com.google.android.gms.auth.api.identity.SignInPassword;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SavePasswordRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String str = null;
        SignInPassword signInPassword = null;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header are the field id: 1 is the sign-in password, 2
            // a string and 3 an int, and other ids are skipped. Fields absent from the parcel stay
            // null or 0.
            char c = (char) readInt;
            if (c == 1) {
                signInPassword = SafeParcelReader.createParcelable(parcel, readInt, SignInPassword.CREATOR);
            } else if (c == 2) {
                str = SafeParcelReader.createString(parcel, readInt);
            } else if (c != 3) {
                SafeParcelReader.skipUnknownField(parcel, readInt);
            } else {
                i = SafeParcelReader.readInt(parcel, readInt);
            }
        }
        // Checks that the read position landed exactly on the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SavePasswordRequest.Builder().setSignInPassword(signInPassword).zba(str).zbb(i).build();
    }

    @Override
    public final Object[] newArray(int i) {
        return new SavePasswordRequest[i];
    }
}
