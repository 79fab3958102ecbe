/*
 * Parses a string flag value into a Double; text that cannot be parsed is logged with the flag
 * name and yields null.
 */
package unnamed;

import android.util.Log;

public final class DoubleFlag extends ConfigFlag {
    public DoubleFlag(FlagSource source, String str, Double d) {
        super(source, str, d);
    }

    @Override
    public final Object parse(Object obj) {
        Double d;
        String str = (String) obj;
        try {
            // For example "1.5" gives 1.5, while "abc" is logged and returns null.
            d = Double.valueOf(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            Log.e("PhenotypeFlag", "Invalid double value for " + super.name + ": " + ((String) obj));
            d = null;
        }
        return d;
    }
}
