/*
 * A singleton ValueSupplier whose get returns the result of d() on the instance returned by
 * g1.b.zza().
 */
package unnamed;

import java.util.List;

public final class ValueSupplier2 implements ValueSupplier {
    public static final ValueSupplier2 instance = new ValueSupplier2();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return com.google.android.gms.internal.measurement.g1.b.zza().d();
    }
}
