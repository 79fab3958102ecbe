/*
 * Singleton ValueSupplier whose getFlag returns the value of the FlagSource obtained from
 * e1.b.a.zza().
 */
package unnamed;

import com.google.android.gms.internal.measurement.e1;

import java.util.List;

public final class ConfigFlagProvider implements ValueSupplier {

    public static final ConfigFlagProvider INSTANCE = new ConfigFlagProvider();

    @Override
    public final Object getFlag() {
        List list = Defaults.values;
        return ((FlagSource) e1.b.a.zza()).value();
    }
}
