/*
 * Rebuilds browser public-key credential creation options from a safe-parcel Parcel. It reads the
 * object header to learn where the object ends, then loops over fields until that position. It
 * keeps the creation options, the origin Uri and the client data hash, and skips every other
 * field. Finally it feeds the three values to the options builder.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.BrowserPublicKeyCredentialCreationOptions;
import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialCreationOptions;

public final class BrowserCreationOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        byte[] bytes = null;
        // Returns the end offset of this object, which bounds the field loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        PublicKeyCredentialCreationOptions publicKeyCredentialCreationOptions = null;
        Uri uri = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting the header to char keeps its low 16 bits, which hold the field id. Unknown
            // ids are skipped by their encoded size, so the loop stays aligned with the following
            // fields.
            switch ((char) header) {
                default: {
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
                }
                case 4: {
                    bytes = SafeParcelReader.createByteArray(parcel, header);
                    break;
                }
                case 3: {
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                }
                case 2: {
                    publicKeyCredentialCreationOptions = SafeParcelReader.createParcelable(parcel, header, PublicKeyCredentialCreationOptions.CREATOR);
                }
            }
        }
        // Fails if the reads did not stop exactly at the end offset taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields that never appeared reach the builder as null, and a field seen twice keeps its
        // last value.
        return new BrowserPublicKeyCredentialCreationOptions.Builder().setPublicKeyCredentialCreationOptions(publicKeyCredentialCreationOptions).setOrigin(uri).setClientDataHash(bytes).build();
    }

    @Override
    public final Object[] newArray(int n) {
        // Sized for the concrete options type, so typed arrays of these objects can be created.
        return new BrowserPublicKeyCredentialCreationOptions[n];
    }
}
