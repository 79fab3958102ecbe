/*
 * A JSON scalar holding a Boolean, String or Number. Each constructor rejects null through
 * getClass(), which throws NullPointerException. The getAs methods convert between these kinds on
 * demand: a String is read as a number only through LazilyParsedNumber. Equality is by numeric
 * value across number types: integral values compare as longs, other numbers as doubles, and
 * non-numbers use equals.
 */
package unnamed;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;

public final class JsonPrimitive extends com.google.gson.JsonElement {

    public final Serializable value;

    public JsonPrimitive(Boolean bool) {
        bool.getClass();
        this.value = bool;
    }

    /**
     * Only the stored type is checked: a String "5" is not integral because its value is not a
     * Number, while an Integer or Long 5 is.
     */
    public static boolean isIntegral(JsonPrimitive primitive) {
        if (primitive.value instanceof Number) {
            Number number = primitive.getAsNumber();
            if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int getAsInt() {
        // A String value goes through Integer.parseInt, so "abc" or a Boolean's "true" throws
        // NumberFormatException.
        return value instanceof Number ? getAsNumber().intValue() : Integer.parseInt(getAsString());
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive primitive = (JsonPrimitive) obj;
        if (value == null) {
            return primitive.value == null;
        }
        // For example, Integer 5 and Long 5 are equal because both compare as the long 5.
        if (isIntegral(this) && isIntegral(primitive)) {
            return getAsNumber().longValue() == primitive.getAsNumber().longValue();
        }
        // A String "5" against an Integer 5 lands here, and equals returns false.
        if (!(value instanceof Number) || !(primitive.value instanceof Number)) {
            return value.equals(primitive.value);
        }
        // Reached when at least one side is a non-integral Number. Integer 5 against Double 5.0
        // compares 5.0 == 5.0, which is true.
        double a = getAsNumber().doubleValue();
        double b = primitive.getAsNumber().doubleValue();
        // The NaN test is needed because NaN == NaN is false in Java; without it a NaN primitive
        // would not equal itself.
        return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    public final String getAsString() {
        return value instanceof Number ? getAsNumber().toString() : value instanceof Boolean ? ((Boolean) value).toString() : (String) value;
    }

    public final int hashCode() {
        long a;
        if (value == null) {
            return 31;
        }
        // Integral values hash from their long value, non-integral numbers from their double bits,
        // and other values from their own hashCode.
        if (isIntegral(this)) {
            a = getAsNumber().longValue();
        } else {
            if (!(value instanceof Number)) {
                return value.hashCode();
            }
            a = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into 32 bits. For a = 1L << 32 this gives (1L << 32) ^ 1, which
        // casts to 1.
        return (int) (a ^ (a >>> 32));
    }

    public final boolean getAsBoolean() {
        // A non-Boolean value is parsed from its string form, so "TRUE" gives true, but "1" or the
        // number 1 gives false.
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(getAsString());
    }

    public final Number getAsNumber() {
        // A Boolean value fails this cast with ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    /** Primitives are immutable, so the copy is the value itself. */
    @Override
    public final JsonPrimitive deepCopy() {
        return this;
    }

    public JsonPrimitive(String str) {
        str.getClass();
        this.value = str;
    }

    public JsonPrimitive(Number n) {
        n.getClass();
        this.value = n;
    }
}
