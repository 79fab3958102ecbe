/*
 * Supplies the current value read from the shared FlagValues object; INSTANCE is a shared
 * stateless supplier.
 */
package unnamed;

public final class FlagSupplier implements ValueSupplier {
    public static final FlagSupplier INSTANCE = new FlagSupplier();

    @Override
    public final Object get() {
        return ((FlagValues) com.google.android.gms.internal.measurement.u0.b.a.zza()).value();
    }
}
