/*
 * Shared singleton whose get fetches a ConfigHolder through a static lookup on every call and
 * returns its current value.
 */
package unnamed;

import java.util.List;

public final class ConfigValueSupplier implements ValueSupplier {
    public static final ConfigValueSupplier instance = new ConfigValueSupplier();

    @Override
    public final Object get() {
        List list = Defaults.values;
        return ((ConfigHolder) com.google.android.gms.internal.measurement.w0.b.a.zza()).getValue();
    }
}
