/*
 * A singleton supplier that returns the value of a config holder obtained from another supplier.
 */
package unnamed;

import java.util.List;

public final class ConfigSupplier implements ValueSupplier {

  public static final ConfigSupplier instance =
      new ConfigSupplier();

  @Override
  public final Object zza() {
    List flags = FlagRegistry.flags;
    return ((ConfigHolder) com.google.android.gms.internal.measurement.w0.b.a.zza()).getValue();
  }
}
