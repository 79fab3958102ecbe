/*
 * Singleton ValueSupplier whose getFlag returns the result of calling a() on the object from
 * g1.b.zza().
 */
package unnamed;

import com.google.android.gms.internal.measurement.g1;

import java.util.List;

public final class MeasurementFlagProvider implements ValueSupplier {

    public static final MeasurementFlagProvider INSTANCE = new MeasurementFlagProvider();

    @Override
    public final Object getFlag() {
        List list = Defaults.values;
        return g1.b.zza().a();
    }
}
