/*
 * Rebuilds an AuthenticationExtensions from a Parcel. It walks field headers up to the bound
 * returned by SafeParcelReader.u, sends each known field id to SafeParcelReader.e with the
 * matching extension's CREATOR, and hands any other header to SafeParcelReader.t. Every extension
 * that is never read stays null, so a parcel with no fields yields an object whose ten extensions
 * are all null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.fido.fido2.api.common.AuthenticationExtensions;
import com.google.android.gms.fido.fido2.api.common.FidoAppIdExtension;
import com.google.android.gms.fido.fido2.api.common.GoogleThirdPartyPaymentExtension;
import com.google.android.gms.fido.fido2.api.common.UserVerificationMethodExtension;
import com.google.android.gms.fido.fido2.api.common.zzab;
import com.google.android.gms.fido.fido2.api.common.zzad;
import com.google.android.gms.fido.fido2.api.common.zzag;
import com.google.android.gms.fido.fido2.api.common.zzai;
import com.google.android.gms.fido.fido2.api.common.zzs;
import com.google.android.gms.fido.fido2.api.common.zzu;
import com.google.android.gms.fido.fido2.api.common.zzz;

public final class AuthenticationExtensionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.u(parcel);
        FidoAppIdExtension fidoAppIdExtension = null;
        zzs fieldThreeExtension = null;
        UserVerificationMethodExtension userVerificationMethodExtension = null;
        zzz fieldFiveExtension = null;
        zzab fieldSixExtension = null;
        zzad fieldSevenExtension = null;
        zzu fieldEightExtension = null;
        zzag fieldNineExtension = null;
        GoogleThirdPartyPaymentExtension googleThirdPartyPaymentExtension = null;
        zzai fieldElevenExtension = null;
        // Each pass consumes one header and its payload, so the loop stops once the read position
        // reaches the bound; if a field id appears twice, the later value overwrites the earlier
        // one.
        while (parcel.dataPosition() < u) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, and those select the case,
            // while the full header still goes to the read calls; a header of 0x00200004, for
            // example, selects case 4.
            switch ((char) header) {
                case 2:
                    fidoAppIdExtension = SafeParcelReader.e(parcel, header, FidoAppIdExtension.CREATOR);
                    break;
                case 3:
                    fieldThreeExtension = SafeParcelReader.e(parcel, header, zzs.CREATOR);
                    break;
                case 4:
                    userVerificationMethodExtension = SafeParcelReader.e(parcel, header, UserVerificationMethodExtension.CREATOR);
                    break;
                case 5:
                    fieldFiveExtension = SafeParcelReader.e(parcel, header, zzz.CREATOR);
                    break;
                case 6:
                    fieldSixExtension = SafeParcelReader.e(parcel, header, zzab.CREATOR);
                    break;
                case 7:
                    fieldSevenExtension = SafeParcelReader.e(parcel, header, zzad.CREATOR);
                    break;
                case 8:
                    fieldEightExtension = SafeParcelReader.e(parcel, header, zzu.CREATOR);
                    break;
                case 9:
                    fieldNineExtension = SafeParcelReader.e(parcel, header, zzag.CREATOR);
                    break;
                case 10:
                    googleThirdPartyPaymentExtension = SafeParcelReader.e(parcel, header, GoogleThirdPartyPaymentExtension.CREATOR);
                    break;
                case 11:
                    fieldElevenExtension = SafeParcelReader.e(parcel, header, zzai.CREATOR);
                    break;
                // Ids outside 2 to 11 go to SafeParcelReader.t with their header, and the loop
                // carries on instead of stopping.
                default:
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, u);
        // The arguments follow field ids 2 through 11 in order, so a new id needs both a case
        // above and an argument at the matching position.
        return new AuthenticationExtensions(fidoAppIdExtension, fieldThreeExtension, userVerificationMethodExtension, fieldFiveExtension, fieldSixExtension, fieldSevenExtension, fieldEightExtension, fieldNineExtension, googleThirdPartyPaymentExtension, fieldElevenExtension);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns an array of i nulls, typed as AuthenticationExtensions as the Parcelable.Creator
        // contract requires.
        return new AuthenticationExtensions[i];
    }
}
