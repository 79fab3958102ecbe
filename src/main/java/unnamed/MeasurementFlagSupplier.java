/*
 * Singleton supplier whose get returns getValue of the MeasurementFlags object obtained from the
 * zza call in the Play services measurement library.
 */
package unnamed;

import java.util.List;

public final class MeasurementFlagSupplier implements ValueSupplier {
    public static final MeasurementFlagSupplier INSTANCE = new MeasurementFlagSupplier();

    @Override
    public final Object get() {
        List list = ConfigKeys.KEYS;
        return ((MeasurementFlags) com.google.android.gms.internal.measurement.j1.b.a.zza()).getValue();
    }
}
