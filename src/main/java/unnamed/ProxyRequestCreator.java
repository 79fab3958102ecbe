/*
 * Rebuilds a ProxyRequest from a Parcel. It takes an end position from SafeParcelReader, then
 * loops while the read position is before that end, reading one int header per field and routing
 * it by field id into a local. Finally it constructs the request from the collected locals. Fields
 * that are absent from the parcel keep their zero or null defaults.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.proxy.ProxyRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ProxyRequestCreator implements Parcelable.Creator {
    @Override
    public final Object[] newArray(int size) {
        return new ProxyRequest[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.u(parcel);
        String url = null;
        byte[] body = null;
        Bundle headers = null;
        int httpMethod = 0;
        long timeoutMillis = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field id. For example,
            // a header of 65537 (0x10001) selects case 1.
            switch ((char) header) {
                case 1:
                    url = SafeParcelReader.f(parcel, header);
                    break;
                case 2:
                    httpMethod = SafeParcelReader.o(parcel, header);
                    break;
                case 3:
                    timeoutMillis = SafeParcelReader.q(parcel, header);
                    break;
                case 4:
                    body = SafeParcelReader.c(parcel, header);
                    break;
                case 5:
                    headers = SafeParcelReader.b(parcel, header);
                    break;
                case 1000:
                    versionCode = SafeParcelReader.o(parcel, header);
                    break;
                default:
                    SafeParcelReader.t(parcel, header);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new ProxyRequest(versionCode, url, httpMethod, timeoutMillis, body, headers);
    }
}
