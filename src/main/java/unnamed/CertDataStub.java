/*
 * Binder stub for the ICertData descriptor that answers two transaction codes by casting itself to
 * CertDataImpl. Code 1 replies with the ObjectWrapperRef from getCertWrapper as a strong
 * interface, code 2 replies with certChainLen, and any other code returns false. Each reply writes
 * the no-exception marker before its payload.
 */
package unnamed;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class CertDataStub extends BinderStub implements CertDataService {

    public static final int DEFAULT_CODE = 0;

    public CertDataStub() {
        super("com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel1, Parcel parcel2) throws RemoteException {
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // Because of this cast, a subclass that is not a CertDataImpl throws
            // ClassCastException on codes 1 and 2.
            CertDataImpl certData = (CertDataImpl) this;
            int certChainLen = certData.certChainLen;
            parcel2.writeNoException();
            parcel2.writeInt(certChainLen);
        } else {
            CertDataImpl certData = (CertDataImpl) this;
            ObjectWrapperRef certWrapper = certData.getCertWrapper();
            parcel2.writeNoException();
            ParcelUtils.writeStrongInterface(parcel2, certWrapper);
        }
        return true;
    }
}
