/*
 * Empty API option set shared through NO_OPTIONS; equality and hash come from constants, not from
 * instance state.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class NoOptions implements com.google.android.gms.common.api.a.c {
    @NonNull
    public final static NoOptions NO_OPTIONS = new NoOptions();

    @Override
    public final boolean equals(@Nullable Object other) {
        // Any other NoOptions is compared only through Objects.a calls on constant null arguments,
        // so the outcome is the same for every pair of instances.
        if (other == this) return true;
        if (!(other instanceof NoOptions)) return false;
        final NoOptions that = (NoOptions) other;
        that.getClass();

        return Objects.a(null, null)
                && Objects.a(null, null)
                && Objects.a(null, null)
                && Objects.a(null, null)
                && Objects.a(null, null);
    }

    @Override
    public final int hashCode() {
        // Fixed array, so every instance shares one hash value.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
