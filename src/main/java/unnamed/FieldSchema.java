/*
 * Contract for comparable field descriptions that expose an enabled flag, a number and a
 * descriptor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzoa;

public interface FieldSchema extends Comparable {
    boolean isEnabled();

    int getNumber();

    zzoa getDescriptor();
}
