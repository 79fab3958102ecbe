/*
 * Binder proxy for the "com.google.android.gms.dynamite.IDynamiteLoader" interface, with one
 * method per remote call. Each method writes its arguments in a fixed order into a parcel from
 * obtainData. It sends the parcel with transactAndRead under its own transaction code, reads a
 * strong binder from the reply as a RemoteObject, and recycles the reply. The write order in each
 * method must match what the remote side reads for that code.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteInterfaceProxy {

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    public final RemoteObject createModule(WrappedObject wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // Transaction code 2; the payload is the wrapper, then the string, then the int.
        Parcel reply = transactAndRead(data, 2);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleWithFallback(WrappedObject wrapper, String str, int i, WrappedObject fallbackWrapper) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // The fallback wrapper is written last, after the same three fields as createModule, and
        // sent under code 8.
        ParcelWriter.writeStrongInterface(data, fallbackWrapper);
        Parcel reply = transactAndRead(data, 8);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleByVersion(WrappedObject wrapper, String str, int i) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(str);
        data.writeInt(i);
        // Same payload layout as createModule, but sent under code 4, so the remote side tells the
        // two apart only by the code.
        Parcel reply = transactAndRead(data, 4);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObject createModuleWithDelay(WrappedObject wrapper, String str, boolean flag, long value) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeStrongInterface(data, wrapper);
        data.writeString(str);
        // The boolean travels as an int, 1 or 0, followed by the long, under code 7.
        data.writeInt(flag ? 1 : 0);
        data.writeLong(value);
        Parcel reply = transactAndRead(data, 7);
        RemoteObject result = RemoteObject.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
