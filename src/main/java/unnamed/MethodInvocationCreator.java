/*
 * Reads a MethodInvocation from a Parcel in the SafeParcel layout: the object header gives the end
 * position, then each field header is read and its id picks which local to fill. Fields absent
 * from the parcel keep their defaults, zero or null, except latencyMillis, which stays -1. Unknown
 * ids are skipped, so a parcel carrying extra fields can still be read.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int methodKey = 0;
        int resultCode = 0;
        int connectionCode = 0;
        int serviceId = 0;
        long startMillis = 0;
        long endMillis = 0;
        String moduleId = null;
        String entryPoint = null;
        int latencyMillis = -1;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header, where SafeParcel stores the
            // field id; the reader calls receive the whole header to find the field's length.
            switch ((char) header) {
                case 1:
                    methodKey = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    connectionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    startMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 5:
                    endMillis = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    moduleId = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    entryPoint = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    serviceId = SafeParcelReader.readInt(parcel, header);
                    break;
                case 9:
                    latencyMillis = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Fails if reading did not stop exactly at the end position taken from the object header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field 8 comes after the two strings in the argument list and field 9 comes last, so the
        // order here follows the constructor, not the field ids.
        return new MethodInvocation(methodKey, resultCode, connectionCode, startMillis, endMillis, moduleId, entryPoint, serviceId, latencyMillis);
    }

    @Override
    public final Object[] newArray(int i) {
        return new MethodInvocation[i];
    }
}
