/*
 * Singleton supplier whose get() returns getFlagValue() from the FlagValues object that zza()
 * yields.
 */
package unnamed;

import java.util.List;

public final class MeasurementFlagsProvider implements ValueSupplier {
    public static final MeasurementFlagsProvider INSTANCE = new MeasurementFlagsProvider();

    @Override
    public final Object get() {

        List list = Defaults.FLAGS;
        return ((FlagValues) com.google.android.gms.internal.measurement.j1.b.a.zza()).getFlagValue();
    }
}
