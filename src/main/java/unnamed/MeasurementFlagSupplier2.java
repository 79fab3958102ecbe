/*
 * A singleton ValueSupplier whose get returns the result of v() on the instance returned by
 * r0.b.zza().
 */
package unnamed;

import java.util.List;

public final class MeasurementFlagSupplier2 implements ValueSupplier {
    public static final MeasurementFlagSupplier2 instance = new MeasurementFlagSupplier2();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return com.google.android.gms.internal.measurement.r0.b.zza().v();
    }
}
