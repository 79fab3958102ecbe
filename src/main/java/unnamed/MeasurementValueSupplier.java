/*
 * Stateless singleton ValueSupplier whose zza gets the value from the h1.b.a supplier, casts it to
 * MeasurementFlagValues and returns that object's zza result.
 */
package unnamed;

import java.util.List;

public final class MeasurementValueSupplier implements ValueSupplier {
    public static final MeasurementValueSupplier INSTANCE = new MeasurementValueSupplier();

    @Override
    public final Object zza() {
        List list = MeasurementFlagRegistry.flags;
        return ((MeasurementFlagValues) com.google.android.gms.internal.measurement.h1.b.a.zza()).zza();
    }
}
