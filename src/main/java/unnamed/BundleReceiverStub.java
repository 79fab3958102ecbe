/*
 * Binder stub that accepts only incoming transaction code 1, reads a Bundle from the parcel, and
 * delivers it to the receiving subclass.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BundleReceiverStub extends BinderBase implements BundleReceiver {
    public BundleReceiverStub() {
        super("com.google.android.gms.measurement.api.internal.IBundleReceiver");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) throws RemoteException {
        if (code != 1) {
            return false;
        }
        Bundle bundle = (Bundle) ParcelUtil.readTypedObject(data, Bundle.CREATOR);
        // The subclass must be a BundleReceiverImpl, because the delivery below casts this object
        // to that type.
        ParcelUtil.ensureFullyRead(data);
        ((BundleReceiverImpl) this).deliverResult(bundle);
        reply.writeNoException();
        return true;
    }
}
