/*
 * Supplies a flag value by reading it from a shared measurement holder, after touching
 * FlagRegistry so that its static setup has run.
 */
package unnamed;

import java.util.List;

public final class ConfigFlagSupplier implements ValueSupplier {
    public static final ConfigFlagSupplier INSTANCE = new ConfigFlagSupplier();

    @Override
    public final Object get() {
        // ensures FlagRegistry is initialized
        List list = FlagRegistry.FLAGS;
        // The holder's value must be a MeasurementFlags, or this cast throws.
        return ((MeasurementFlags) com.google.android.gms.internal.measurement.z0.b.a.zza()).getFlagValue();
    }
}
