/*
 * Flag whose raw text setting becomes a Boolean by matching the shared true and false patterns.
 */
package unnamed;

import android.util.Log;

public final class BooleanFlag2 extends ConfigFlag {
    public BooleanFlag2(FlagFactory factory, String str, Boolean bool) {
        super(factory, str, bool);
    }

    @Override
    public final Object convertValue(Object obj) {
        // The argument must be a CharSequence. True is tried first, and text matching neither
        // pattern is logged with the flag name and gives null.
        if (SettingsCache.TRUE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.TRUE;
        }
        if (SettingsCache.FALSE_PATTERN.matcher((CharSequence) obj).matches()) {
            return Boolean.FALSE;
        }
        Log.e("PhenotypeFlag", "Invalid boolean value for " + this.name + ": " + (String) obj);
        return null;
    }
}
