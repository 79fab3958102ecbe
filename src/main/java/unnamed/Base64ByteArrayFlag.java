/*
 * Defines a typed flag named "getTokenRefactor__blocked_packages" whose raw string value is
 * Base64-decoded and then parsed by j.h. If decoding or parsing fails, it logs the flag name and
 * raw text and returns null.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.IOException;

public final class Base64ByteArrayFlag extends TypedFlag {
    public Base64ByteArrayFlag(FlagSource flagSource, com.google.android.gms.internal.auth.j defaultValue) {
        super(flagSource, "getTokenRefactor__blocked_packages", defaultValue);
    }

    @Override
    public final Object convert(Object obj) {
        try {
            // The cast to String is outside the try, so a non-string value raises
            // ClassCastException instead of being logged.
            return com.google.android.gms.internal.auth.j.h(Base64.decode((String) obj, 3));
        } catch (IOException | IllegalArgumentException unused) {
            Log.e("PhenotypeFlag", "Invalid byte[] value for " + this.name + ": " + ((String) obj));
            return null;
        }
    }
}
