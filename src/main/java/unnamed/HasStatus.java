/*
 * Contract for results that carry a non-null Google Play services Status.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public interface HasStatus {
    @NonNull
    Status getStatus();
}
