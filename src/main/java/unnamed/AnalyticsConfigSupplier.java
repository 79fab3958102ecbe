/*
 * Supplies a configuration value on demand by delegating each getConfig call to the Google
 * measurement library.
 */
package unnamed;

import java.util.List;

public final class AnalyticsConfigSupplier implements ValueSupplier {
  public static final AnalyticsConfigSupplier INSTANCE = new AnalyticsConfigSupplier();

  @Override
  public final Object getConfig() {
    List flags = FlagRegistry.flags;
    return com.google.android.gms.internal.measurement.m1.b.zza().b();
  }
}
