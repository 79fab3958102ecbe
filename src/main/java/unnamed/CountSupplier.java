/*
 * A singleton supplier that returns the holder's count, cast to int and boxed as an Integer.
 */
package unnamed;

import java.util.List;

public final class CountSupplier implements ValueSupplier {

  public static final CountSupplier instance = new CountSupplier();

  @Override
  public final Object zza() {
    List flags = FlagRegistry.flags;
    return (int) ((CountHolder) com.google.android.gms.internal.measurement.s0.b.a.zza()).zza();
  }
}
