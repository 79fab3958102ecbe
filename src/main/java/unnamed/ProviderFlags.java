/*
 * Shared singleton whose get reads r0.b.zza().g() on each call, narrows it with an int cast and
 * returns it boxed.
 */
package unnamed;

import java.util.List;

public final class ProviderFlags implements ValueSupplier {
    public static final ProviderFlags INSTANCE = new ProviderFlags();

    @Override
    public final Object get() {
        List list = Defaults.DEFAULT_KEYS;
        return Integer.valueOf((int) com.google.android.gms.internal.measurement.r0.b.zza().g());
    }
}
