/*
 * Rebuilds a BinderWrapper from a Parcel by reading one strong binder, and creates typed
 * BinderWrapper arrays for the Parcelable machinery.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.BinderWrapper;

public final class BinderWrapperCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BinderWrapper(parcel.readStrongBinder());
    }

    @Override
    public final Object[] newArray(int size) {
        return new BinderWrapper[size];
    }
}
