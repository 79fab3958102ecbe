/*
 * Binder interface that delivers one Bundle and may fail with RemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface BundleReceiver extends IInterface {
    void deliverResult(Bundle bundle) throws RemoteException;
}
