/*
 * Key type with a shared DEFAULT instance. Its only field, scopeName, is final and always null,
 * and equals and hashCode use just that field, so all instances compare equal.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;

public final class OptionalStringKey implements com.google.android.gms.common.api.a.c {
    @NonNull
    public static final OptionalStringKey DEFAULT;
    @Nullable
    public final String scopeName = null;

    static {
        DEFAULT = new OptionalStringKey();
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalStringKey)) {
            return false;
        }
        OptionalStringKey optionalStringKey = (OptionalStringKey) obj;
        return ObjectUtils.equal(this.scopeName, optionalStringKey.scopeName);
    }

    @Override
    public final int hashCode() {
        // With scopeName null, Arrays.hashCode gives 31*1 + 0 = 31 for every instance.
        Object[] arrobject = new Object[1];
        arrobject[0] = this.scopeName;
        return Arrays.hashCode(arrobject);
    }
}
